/*
 * Draws a row of category tabs above a pager when items is non-empty, and passes the same
 * pagerState to both. The tab labels are built from the items and remembered. The pager is
 * composed under its own touch configuration.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.res.dimensionResource
import app.home.LibraryTabsContent
import com.renleria.puzzle.R
import com.renleria.puzzle.bean.CategoryBean
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.ui.compose.DoubledTouchSlopConfiguration
import zaltavo.GuideController

@Composable
internal fun PagerColumnContent(
    items: List<Any?>,
    pagerState: PagerState,
    theme: DoubledTouchSlopConfiguration,
    viewConfiguration: ViewConfiguration,
    spacing: Float,
    onPageSelect: GuideController?,
) {
    // An empty list draws nothing at all, not even the tab row.
    if (items.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The labels are rebuilt only when the items list changes.
            val tabs = remember(items) {
                // Each item must be a CategoryBean or the cast throws. The label is displayName,
                // else categoryName, else an empty string, so a bean with both null gets a blank
                // tab.
                ArrayList(items.map { (it as CategoryBean).let { c -> c.displayName ?: c.categoryName ?: "" } })
            }
            LibraryTabs(pagerState, tabs)

            // Only the pager sees theme as LocalViewConfiguration. The tab row above keeps the
            // caller's configuration.
            CompositionLocalProvider(LocalViewConfiguration provides theme) {
                PagerContent(spacing, pagerState, viewConfiguration, items, onPageSelect).invoke(currentComposer, 0)
            }
        }
    }
}

/** The category tabs in a row that scrolls sideways; a tab's click moves the pager to its page. */
@Composable
internal fun LibraryTabs(pagerState: PagerState, tabs: ArrayList<String>) {
    // This scope is tied to the composition, so anything it launches is cancelled when the row
    // leaves.
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(
                start = dimensionResource(R.dimen.library_tab_edge_margin),
                end = dimensionResource(R.dimen.library_tab_edge_margin),
                bottom = dimensionResource(R.dimen.library_tab_bottom_margin),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content object is kept across recompositions and is recreated only when tabs,
        // pagerState or scope change.
        remember(tabs, pagerState, scope) { LibraryTabsContent(tabs, pagerState, scope) }.Content()
    }
}
