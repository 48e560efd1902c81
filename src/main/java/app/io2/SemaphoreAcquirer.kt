/*
 * Runs a decode while holding a permit from a shared Semaphore, so no more decodes run at once
 * than the semaphore has permits.
 */
package app.io2

import coil.request.Options
import app.ui.compose.ActionDispatcher
import coil.decode.DecodeResult
import decode.BitmapDecoder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreAcquirer(
    val context: Source,
    val uri: Options,
    private val semaphore: Semaphore,
    private val block: BitmapDecoder
) {
    suspend fun acquire(): DecodeResult {
        semaphore.acquire()
        return try {
            runInterruptible(EmptyCoroutineContext, ActionDispatcher(block, 24)) as DecodeResult
        } finally {
            semaphore.release()
        }
    }
}
