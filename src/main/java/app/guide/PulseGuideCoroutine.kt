package app.guide

import app.animation.animateProgress

class PulseGuideCoroutine(
    private val target: PressAnimationJob,
    private val fromX: Float,
    private val fromY: Float,
    private val toX: Float,
    private val toY: Float,
    private val width: Float,
    private val height: Float,
) {
    // The trailing 1 selects the second variant of the shared tick/finish actions.
    suspend operator fun invoke() {
        // Same eased 700 ms 0 to 1 timeline as the other guide animation. Only variant 1
        // differs.
        animateProgress(
            src = 0f,
            dst = 1f,
            durationMillis = 700,
            easing = true,
            action = OffsetAnimationAction(fromX, fromY, 1, target),
            update = OffsetUpdateAction(target, toX, toY, width, height, 1)
        )
    }
}
