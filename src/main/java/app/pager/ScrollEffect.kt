package app.pager

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Carousel's effect on a new scroll target: a step forward or back moves the current page by one
 * (within [pageCount]) and animates the offset onto it; a page or offset target moves to that page
 * (the page target at once, the offset target animated); idle animates back onto the current page.
 * The step taken goes to [scrollAction], from which Carousel refills its slots; the handled target
 * is then cleared, so the same step given again is a new target. A null target (a drag under way)
 * does nothing.
 */
class ScrollEffect(
    val state: PagerState2,
    val pageCount: Int,
    val scrollAction: MutableState<ScrollTarget>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = state.scrollTarget.value ?: return
        val page = state.getCurrentPage()
        when (target) {
            ScrollForward -> if (page + 1 < pageCount) moveTo(page + 1, target)
            ScrollBackward -> if (page > 0) moveTo(page - 1, target)
            is ScrollToPageTarget -> {
                moveTo(target.value.coerceIn(0, maxOf(pageCount - 1, 0)), target)
                state.offset.snapTo(-state.getCurrentPage().toFloat() * state.getPageSize())
            }
            is ScrollToOffsetTarget -> moveTo(target.value.coerceIn(0, maxOf(pageCount - 1, 0)), target)
        }
        animatePageOffset(state)
        state.setScrollTarget(null)
    }

    private fun moveTo(page: Int, step: ScrollTarget) {
        state.currentPage.value = page
        scrollAction.value = step
    }
}
