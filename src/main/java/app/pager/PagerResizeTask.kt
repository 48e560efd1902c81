package app.pager

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the pager's viewport changes size: the offset is brought back onto the current
 * page at the new page size (animatePageOffset).
 */
class PagerResizeTask(
    val state: PagerState2, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animatePageOffset(state)
}
