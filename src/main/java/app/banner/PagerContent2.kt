/*
 * Composes pager pages: PagerContent2 installs the held ViewConfiguration as the local view
 * configuration and builds a PagerItemContent for each page from the pager state, items, spacing
 * and guide controller, while CategoryHorizontalPager lays the pages out horizontally and calls
 * PagerContent2 for every page.
 */
package app.banner

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import zaltavo.GuideController

class PagerContent2(
    val pageSpacing: Float,
    val pagerState: PagerState,
    val viewConfiguration: ViewConfiguration,
    val pageItems: List<Any?>,
    val content: GuideController?,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Each page sees this ViewConfiguration rather than the one around the pager.
        CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
            PagerItemContent(pagerState, page, pageItems, pageSpacing, content).invoke(currentComposer, 0)
        }
    }
}

/** The category pages side by side, one page composed beyond the visible one. */
@Composable
fun CategoryHorizontalPager(pagerState: PagerState, modifier: Modifier, content: PagerContent2) {
    HorizontalPager(pagerState, modifier, beyondViewportPageCount = 1) { page -> content(this, page) }
}
