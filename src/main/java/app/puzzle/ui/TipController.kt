package app.puzzle.ui

import androidx.compose.runtime.MutableState
import app.firestore.AppContextHolder
import app.jigsaw.stats.GameStats
import app.jigsaw.stats.SoundIds
import app.guide.observer.AdState
import app.sound.AnalysisPlatform
import kotlinx.coroutines.Job as TaskHandle
import app.ui.compose.ActionDispatcher
import app.usage.UsageStats
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 控制操作提示的定时展示。
 */
class TipController(
    val doubleTips: MutableState<Boolean>,
    val topTips: MutableState<Boolean>,
) {
    /**
     * The Long multiplier keeps the product in Long; 3 seconds gives 3000 ms.
     */
    val showDelayMillis = AppContextHolder.tipsGuideWaitTime * 1000L
    val hideDelayMillis = AppContextHolder.tipHideDelaySeconds * 1000L

    var tipCount = 0
    var showJob: TaskHandle? = null
    var hideJob: TaskHandle? = null

    /** The show timer under the name the play screen's lifecycle observer uses. */
    var tickJob: TaskHandle?
        get() = showJob
        set(value) { showJob = value }

    /** The top tip's visibility (the state [hideTips] clears), as the lifecycle observer names it. */
    val isPaused: MutableState<Boolean>
        get() = topTips

    /** The top tip's visibility under the name the tips flash (tipsFlashJob) uses. */
    val isFlashing: MutableState<Boolean>
        get() = topTips

    /** The tips shown so far, counted by the tips flash ([tipCount]). */
    var flashCount: Int
        get() = tipCount
        set(value) { tipCount = value }

    /** How long the tips flash keeps the top tip shown ([hideDelayMillis]). */
    val flashDurationMs: Long
        get() = hideDelayMillis

    /** Run when the tips flash ends: the tips hide and the show timer restarts ([hideTips]). */
    fun onFlashEnd() = hideTips()

    /**
     * Volatile so a change made on one thread is seen by code that reads it on another.
     */
    @Volatile
    var paused = false

    fun launchTimer() {

        // A paused controller starts no timer; resume clears the flag first.
        if (paused) return
        // Cancelling first leaves at most one show timer running.
        showJob?.cancel(null)

        showJob = AdState.launchJob(EmptyCoroutineContext, monitorTips(this))
    }

    fun resume() {
        paused = false
        launchTimer()
        // The top tip is posted only when enabled, the usage count is zero or less, and opened
        // pictures are within the limit.
        if (AppContextHolder.tipsGuideEnable && UsageStats.count() <= 0 &&
            GameStats.getPicOpenedCount() <= AppContextHolder.tipsGuideLevels
        )
            AnalysisPlatform.postTask(
                SoundIds.tipSound,
                AppContextHolder.tipTimeoutSeconds * 1000L,
                ActionDispatcher(this, 15),
            )
    }

    /** Stops the tips: no show timer runs and none starts until [resume]. */
    fun pause() {
        paused = true
        showJob?.cancel(null)
        AnalysisPlatform.cancelTask(SoundIds.tipSound)
    }

    /** Tips run only while the game can be idle (visible, loaded, no dialog). */
    fun onIdleChanged(enabled: Boolean) {
        if (enabled) resume() else pause()
    }

    fun hideTips() {
        // The show timer restarts only while no hide timer is active.
        if (hideJob == null || hideJob?.isActive != true) {
            launchTimer()
        }
        topTips.value = false
        AnalysisPlatform.cancelTask(SoundIds.tipSound)
    }
}
