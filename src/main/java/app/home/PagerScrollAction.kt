package app.home

import androidx.compose.foundation.pager.PagerState

import kotlin.math.abs

suspend fun PagerState.PagerScrollAction(targetPage: Int) {
    // If the target is at most one page away from currentPage it animates, otherwise it jumps.
    // With currentPage at 3, target 4 takes the first branch and target 6 the second.
    if (abs(currentPage - targetPage) <= 1) {
        animateScrollToPage(targetPage)
    } else {
        scrollToPage(targetPage)
    }
}
