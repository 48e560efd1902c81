package app.puzzle.ui

import app.firestore.AppFirestore
import app.guide.observer.AdState
import app.settings.AppSettings
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits for the tip delay, then restarts the tip's hide job while tips are enabled and below the limit. */
internal fun monitorTips(tip: TipController): suspend CoroutineScope.() -> Unit = {
    delay(tip.showDelayMillis)
    // Reads the settings holder before the flags below are checked.
    AppSettings.current
    if (AppFirestore.tipsEnabled &&
        tip.tipCount < AppFirestore.tipCountLimit &&
        !tip.isPaused
    ) {
        // Cancel first so only one hide job is alive. Otherwise an earlier timer could reset the
        // tips position before the new show duration ends.
        tip.hideJob?.cancel()
        tip.hideJob = AdState.launchJob(EmptyCoroutineContext) {
            delay(tip.showDurationMillis)
            tip.resetTipsPosition()
        }
    }
}
