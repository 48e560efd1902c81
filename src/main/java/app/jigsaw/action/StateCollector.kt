/*
 * Dispatches each emitted value on kind: kind 0 moves a successful download's file to the puzzle's
 * resource path, kind 3 forwards the value and records any thrown error, kind 4 runs a callback
 * before forwarding, and kind 5 sends one START command.
 */
package app.jigsaw.action

import app.download.DownloadResult
import app.download.Success
import app.init.FileUtils
import jigsaw.loader.JigsawStorage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StateCollector(val kind: Int, val target: Any?, val argument: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as DownloadResult<*>?
                val vm = target as JigsawPuzzleViewModel
                // Non-success results leave files untouched, and a null path skips the move too.
                if (result is Success<*>) {
                    // The finished download moves from its temporary file to the puzzle's resource path.
                    val path = JigsawStorage.resolveResource(vm.detail.uuid, null)
                    if (path != null) FileUtils.moveFile(argument as String, path)
                }
            }

            3 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember the failure for the caller before rethrowing it.
                    (argument as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }

            4 -> {
                val collector = target as FlowCollector<Any?>
                (argument as suspend (Any?) -> Unit).invoke(value)
                collector.emit(value)
            }

            5 -> emitStart((value as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitStart(count: Int) {
        // Counts 0, 1, 2 send START once, on the 1, because non-positive counts are ignored and
        // the shared flag blocks repeats.
        if (count <= 0) return
        val started = target as Ref.BooleanRef
        if (started.element) return
        started.element = true
        (argument as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
