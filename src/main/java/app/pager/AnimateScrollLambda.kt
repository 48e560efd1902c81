package app.pager

class AnimateScrollLambda(
    val state: PagerState2, val velocity: Float
) {
    suspend operator fun invoke() {
        // The offset jumps straight to the value without animating.
        state.offset.snapTo(velocity)
    }
}
