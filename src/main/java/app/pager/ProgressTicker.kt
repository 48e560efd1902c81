/*
 * Drives automatic paging: after a first pause it reads the current page each cycle, chooses a
 * scroll target and waits again, until the coroutine is cancelled.
 */
package app.pager

import kotlinx.coroutines.delay


// Waits, then keeps setting a new scroll target after every delay, never returning.
suspend fun runProgressTicker(boardMoveDelaySeconds: Long, pagerSettings: PagerSettings, count: Int, factor: Int) {
    delay(boardMoveDelaySeconds)
    while (true) {
        val currentPage = pagerSettings.state.currentPage
        val nextPage = currentPage.value + 1
        when {
            // Past the last page it jumps to page 50 times factor; factor 2 targets page 100.
            nextPage >= count -> pagerSettings.state.setScrollTarget(ScrollToPageTarget(50 * factor))
            nextPage == currentPage.value - 1 -> pagerSettings.state.setScrollTarget(ScrollBackward)
            nextPage == currentPage.value + 1 -> pagerSettings.state.setScrollTarget(ScrollForward)
            else -> pagerSettings.state.setScrollTarget(ScrollToOffsetTarget(nextPage))
        }
        delay(boardMoveDelaySeconds)
    }
}
