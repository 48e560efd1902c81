/*
 * Animates offset to minus currentPage times pageSize; page 2 at 300 gives -600.
 */
package app.pager

suspend fun animatePageOffset(
    pagerState: PagerState2
) {
    val flingDistance =
        (0.0f - (pagerState.getCurrentPage().toFloat() * pagerState.getPageSize()))
    pagerState.offset.animateTo(flingDistance)
}
