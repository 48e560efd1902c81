package app.jigsaw.select

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The block SnapToPageAction launches: scrolls the wheel list, animated, to the page it picked
 * (read from [target] when the block runs). The last argument is the lowered completion, unused.
 */
class ScrollToItemCoroutine2(
    private val listState: LazyListState,
    private val target: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(target.element)
    }
}
