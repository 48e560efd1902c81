package app.pager

import kotlinx.coroutines.CoroutineScope

class AnimateScrollLambda(
    val state: PagerState2, val velocity: Float
) : suspend (CoroutineScope) -> Unit {
    // Launched from Java (FlingDeltaLambda) as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The offset jumps straight to the value without animating.
        state.offset.snapTo(velocity)
    }
}
