package app.puzzle.ui

import app.gate.FlashGate
import app.tips.TipsConfig
import app.tips.TipsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Turns the tips flash on when flashing is allowed and a tip is available,
 * waits [TipController.flashDurationMs], then turns it off again and calls
 * [TipController.onFlashEnd].
 */
fun tipsFlashJob(controller: TipController): suspend CoroutineScope.() -> Unit = {
    if (!FlashGate.isBlocked() && TipsProvider.current() != null && TipsConfig.isEnabled()) {
        // Only this branch counts a flash. If it is skipped, the job still waits the full duration
        // and still calls onFlashEnd.
        controller.isFlashing.value = true
        controller.flashCount++
    }
    delay(controller.flashDurationMs)
    controller.isFlashing.value = false
    controller.onFlashEnd()
}
