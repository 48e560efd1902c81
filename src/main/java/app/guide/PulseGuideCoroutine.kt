package app.guide

import app.animation.CategoryIds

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
        // Same repeating 700 ms 0 to 1 timeline as the other guide animation. Only variant 1
        // differs.
        CategoryIds.animateValue(
            start = 0f,
            end = 1f,
            duration = 700,
            repeat = true,
            onTick = OffsetAnimationAction(fromX, fromY, 1, target),
            onFinish = OffsetUpdateAction(target, toX, toY, width, height, 1)
        )
    }
}
