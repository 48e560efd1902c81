/*
 * Keeps the shared PlaySessionStats record in step with this screen. onCreate seeds it from the
 * detail and clears resumeTime and hintCount. onPause stamps resumeTime, and onResume folds the
 * time since that stamp into playedTime. A resumeTime of zero means no pause is pending.
 */
package app.jigsaw.detail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.puzzle.drag.PieceDragController
import app.puzzle.ui.TipController
import app.session.PlaySessionStats
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * 生命周期观察者：暂停时停止计时与拖动控制，恢复时重新开始并统计游戏时长
 */
class PlayLifecycleObserver(
    private val detail: JigsawDetail,
    private val timer: TipController,
    private val session: PieceDragController?,
    private val isRunning: MutableState<Boolean>
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        timer.paused = true
        // Jobs are cancelled and then set to null, so later code sees no leftover job from before
        // the pause.
        timer.tickJob?.cancel()
        timer.tickJob = null
        timer.hideJob?.cancel()
        timer.hideJob = null
        timer.isPaused.value = false
        // A null drag controller is skipped here and in onResume.
        session?.stop()
        isRunning.value = false
        PlaySessionStats.resumeTime = System.currentTimeMillis()
    }

    override fun onResume(owner: LifecycleOwner) {
        timer.resume()
        session?.start()
        isRunning.value = true
        // Only a stamp left by onPause counts. Pausing at 10000 and resuming at 13000 adds 3000;
        // the stamp is then cleared, so a second onResume adds nothing.
        if (PlaySessionStats.resumeTime > 0L) {
            PlaySessionStats.playedTime +=
                    (System.currentTimeMillis() - PlaySessionStats.resumeTime).coerceAtLeast(0L)
        }
        PlaySessionStats.resumeTime = 0L
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val jigsawInfo = detail
        PlaySessionStats.detail = jigsawInfo
        // playedTime starts at the current clock value here, and onResume adds to it.
        PlaySessionStats.playedTime = System.currentTimeMillis()
        PlaySessionStats.progress = jigsawInfo.attr.progress
        PlaySessionStats.resumeTime = 0L
        PlaySessionStats.hintCount = 0
    }
}
