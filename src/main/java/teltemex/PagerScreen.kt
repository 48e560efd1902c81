/*
 * Draws the tabbed pager screen over the pages list from AdState. It is a full-screen background
 * box with a header, then a column holding a title bar, a tab row and a horizontal pager. The tab
 * row and the pager receive the same pager state, and PagerPageContent renders each page by its
 * index.
 */
package teltemex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.compose.showBackgroundHeader
import app.tabs.TitleBar
import app.tabs.TabRow
import theme.AppColors

object PagerScreen {
    @JvmStatic
    @Composable
    fun Content() {
        // Keyed on Unit, so onPagerScreenShown runs once when this composable enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            onPagerScreenShown()
        }
        val items =
            AdState.pages
        // pageCount is a lambda, so the pager reads items.size each time it needs the count, and
        // it opens on the first page.
        val pagerState =
            rememberPagerState(initialPage = 0, pageCount = { items.size })

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    AppColors.backgroundColor,
                    RectangleShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Later children of a Box draw on top, so the header sits behind the column.
            showBackgroundHeader()

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TitleBar()

                TabRow(pagerState) { items }

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .background(
                            AppColors.pagerBackground,
                            RectangleShape,
                        ),
                ) { page ->
                    PagerPageContent(
                        items,
                        page,
                    )
                }
            }
        }
    }
}
