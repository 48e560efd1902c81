package app.guide

import app.animation.CategoryIds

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
        // Repeats a 0 to 1 progress over 700 ms. Tick starts from (fromX, fromY), and finish gets
        // the end position and size.
        CategoryIds.animateValue(
            start = 0f,
            end = 1f,
            duration = 700,
            repeat = true,
            onTick = OffsetAnimationAction(fromX, fromY, 0, target),
            onFinish = OffsetUpdateAction(target, toX, toY, width, height, 0)
        )
    }
}
