package app.puzzle.ui

import app.firestore.AppContextHolder
import app.guide.observer.AdState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits for the tip delay, then restarts the tip's hide job while tips are enabled and below the limit. */
internal fun monitorTips(tip: TipController): suspend CoroutineScope.() -> Unit = {
    delay(tip.showDelayMillis)
    // Reads the settings holder before the flags below are checked.
    AppContextHolder
    if (AppContextHolder.tipsGuideEnable &&
        tip.tipCount < AppContextHolder.tipsGuideLevels &&
        !tip.paused
    ) {
        // Cancel first so only one hide job is alive. Otherwise an earlier timer could reset the
        // tips position before the new show duration ends.
        tip.hideJob?.cancel()
        tip.hideJob = AdState.launchJob(EmptyCoroutineContext) {
            delay(tip.hideDelayMillis)
            tip.hideTips()
        }
    }
}
