package app.home

import androidx.compose.foundation.pager.PagerState

import kotlin.math.abs

suspend fun PagerState.PagerScrollAction(targetPage: Int) {
    // If the target is at most one page away from pj3yl(), pv8608c is used, otherwise ms365p12.
    // With pj3yl() at 3, target 4 takes the first branch and target 6 the second.
    if (abs(pj3yl() - targetPage) <= 1) {
        pv8608c(targetPage)
    } else {
        ms365p12(targetPage)
    }
}
