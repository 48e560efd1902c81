package app.io2

import app.loader.ImageLoader
import app.ui.compose.ScrollToTopLambda
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreAcquirer(
    val context: Source,
    val uri: ImageLoader.ContextHolder,
    private val semaphore: Semaphore,
    private val block: ButtonContentLambda
) {
    suspend fun acquire(): AdWrapper {
        // The permit is taken before the try, so a cancelled acquire never releases a permit it
        // did not get.
        semaphore.acquire()
        return try {
            runInterruptible(EmptyCoroutineContext, ScrollToTopLambda(this@SemaphoreAcquirer, 24))
        } finally {
            // The permit is always returned, even on exception or cancellation.
            semaphore.release()
        }
    }
}
