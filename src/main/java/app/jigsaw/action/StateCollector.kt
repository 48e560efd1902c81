package app.jigsaw.action

import app.analytics.PlayTimeTracker
import app.download.DownloadResult
import app.download.Failed
import app.download.Success
import app.init.FileUtils
import app.jigsaw.detail.DownloadedLambda
import app.jigsaw.detail.JigsawPictureGameViewModel
import app.loadstate.CoroutineLauncher
import app.loadstate.LoadState
import app.state.StateReducerLambda
import jigsaw.loader.JigsawStorage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Which branch runs depends on kind, and target and argument are cast to that branch's types, so a
 * mismatched pair fails with ClassCastException on the first emit.
 */
class StateCollector(val kind: Int, val target: Any?, val argument: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as DownloadResult<*>?
                val vm = target as JigsawPuzzleViewModel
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
                    // Rethrowing lets the flow still see the failure; the ref only lets the caller
                    // inspect it afterwards.
                    throw e
                }
            }

            4 -> {
                val collector = target as FlowCollector<Any?>
                (argument as suspend (Any?) -> Unit).invoke(value)
                collector.emit(value)
            }

            5 -> emitStart((value as Number).toInt())

            else -> {
                val result = value as DownloadResult<*>?
                if (PlayTimeTracker.isTracking && PlayTimeTracker.startTime != 0L) {
                    val accumulated = PlayTimeTracker.accumulatedTime
                    PlayTimeTracker.accumulatedTime =
                        (System.currentTimeMillis() - PlayTimeTracker.startTime).coerceAtLeast(0L) + accumulated
                }
                PlayTimeTracker.isWaiting = false
                PlayTimeTracker.lastResumeTime = System.currentTimeMillis()
                val failed = result is Failed
                val vm = target as JigsawPictureGameViewModel
                if (failed) {
                    vm.downloadState = LoadState.Failed
                    vm.updateState(StateReducerLambda(28))
                    PlayTimeTracker.trackEvent(vm.detail, "downloadFail")
                } else if (result is Success) {
                    val path = JigsawStorage.resolveResource(vm.detail.uuid, null)
                    val ready = FileUtils.hasResource(argument as String, path)
                    // A Success whose resource check fails is still recorded as Failed.
                    vm.downloadState = if (ready) LoadState.Success else LoadState.Failed
                    CoroutineLauncher.launch(vm, null, DownloadedLambda(vm, null), 3)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitStart(count: Int) {
        // Counts of zero or below are ignored; the flag makes START go out only once, however many
        // positive counts follow.
        if (count <= 0) return
        val started = target as Ref.BooleanRef
        if (started.element) return
        started.element = true
        (argument as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
