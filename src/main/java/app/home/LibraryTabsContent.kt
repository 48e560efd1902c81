/*
 * Draws one clickable, rounded tab per title, with its size and spacing taken from dimension
 * resources. Each tab is coloured by whether its index equals the pager's current page. Clicks go
 * to a TabClickAction built from the coroutine scope, the pager state and that tab's index.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.R
import nordarel.clickableDefault
import kotlinx.coroutines.CoroutineScope
import theme.AppColors.tabSelectedColor as TabSelectedColor
import theme.AppFonts.tabSelectedTextStyle as TabSelectedTextStyle
import theme.AppColors.tabUnselectedColor as TabUnselectedColor
import theme.AppFonts.tabUnselectedTextStyle as TabUnselectedTextStyle
import app.ui.compose.showStyledText

/**
 * Row of library tabs; the tab of the pager's current page is drawn as selected.
 */
class LibraryTabsContent(
    private val tabs: ArrayList<String>,
    private val pagerState: PagerState,
    private val scopeHolder: CoroutineScope,
) {

    @Composable
    fun Content() {
        // currentPage is snapshot state, so reading it here recomposes the tabs whenever the
        // pager's page changes, and the highlight follows it.
        tabs.forEachIndexed { index, s ->
            val selected = index == pagerState.currentPage
            // Padding comes before background, so the margins stay outside the coloured rounded
            // shape and only the inner area is filled.
            val modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.library_tab_margin_horizontal),
                    vertical = dimensionResource(R.dimen.library_tab_margin_vertical)
                )
                .height(dimensionResource(R.dimen.library_tab_height))
                .background(
                    color = if (selected) TabSelectedColor else TabUnselectedColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.library_tab_round))
                )
            // Keyed on scope, pager state and index, the action is rebuilt only when one of these
            // changes, not on every recomposition.
            val onClick = remember(scopeHolder, pagerState, index) {
                TabClickAction(scopeHolder, pagerState, index, 0)
            }
            Box(
                modifier = modifier.clickableDefault(onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                // The title is kept to one line. The selected flag is passed as softWrap, and the
                // selected and unselected text styles go in as hoverStyle and style.
                showStyledText(
                    text = s,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.library_tab_text_padding_horizontal)
                    ),
                    softWrap = selected,
                    hoverStyle = TabSelectedTextStyle,
                    style = TabUnselectedTextStyle,
                    maxLines = 1
                )
            }
        }
    }
}
