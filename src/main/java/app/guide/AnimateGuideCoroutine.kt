package app.guide

import app.animation.animateProgress

class AnimateGuideCoroutine(
    private val target: PressAnimationJob,
    private val fromX: Float,
    private val fromY: Float,
    private val toX: Float,
    private val toY: Float,
    private val width: Float,
    private val height: Float,
) {
    // The trailing 0 selects the first variant of the shared tick/finish actions.
    suspend operator fun invoke() {
        // Runs an eased 0 to 1 progress over 700 ms. The end action resets to (fromX, fromY), and the update gets
        // the end position and size.
        animateProgress(
            src = 0f,
            dst = 1f,
            durationMillis = 700,
            easing = true,
            action = OffsetAnimationAction(fromX, fromY, 0, target),
            update = OffsetUpdateAction(target, toX, toY, width, height, 0)
        )
    }
}
