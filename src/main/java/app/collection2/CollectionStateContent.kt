/*
 * Lays out the collection screen inside a box. A footer from the paging controller is pinned
 * bottom-center, lifted by the bottom navigation height. Below it sits a one-column paging grid
 * that uses the same controller as its layout state and fills each cell with
 * CollectionItemsContent. The grid's content lambda is remembered per insets value, so it is
 * rebuilt only when the insets change.
 */
package app.collection2

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.elriren.PagingController
import app.elriren.PagingGrid
import app.jigsaw.mapper.CollectionItem
import com.renleria.puzzle.R
import app.ui.compose.showFooter

class CollectionStateContent(
    private val bottomBar: PagingController,
    private val insets: Rect,
    private val pageState: State<List<CollectionItem>>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        with(scope) {
            showFooter(
                bottomBar,
                Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(R.dimen.home_bottom_nav_height))
            )

            // Because the grid is emitted after the footer, the box draws it above the footer
            // wherever the two overlap.
            PagingGrid(
                columns = GridCells.Fixed(1),
                modifier = Modifier.fillMaxSize().padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin)),
                contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.collection_page_padding_bottom)),
                layoutState = bottomBar,
                itemPadding = PaddingValues(bottom = dimensionResource(R.dimen.home_bottom_nav_height)),
                content = remember(insets) {
                    // One cell per collection, read from pageState when the grid lays out.
                    val cell = CollectionItemsContent(insets, pageState)
                    // The item count is read from pageState each time this lambda runs rather than
                    // captured when it is remembered, so a longer list yields more cells without
                    // rebuilding the lambda.
                    val grid: LazyGridScope.() -> Unit = { items(pageState.value.size) { index -> cell(this, index) } }
                    grid
                }
            )
        }
    }
}
