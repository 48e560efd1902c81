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
import grid.GridContent
import app.elriren.PagingController
import elriren.PagingGrid
import model.CollectionItem
import com.renleria.puzzle.R
import widget.showFooter

/**
 * Draws the paging footer and a single-column grid inside the caller's Box.
 */
class CollectionStateContent(
    private val bottomBar: PagingController,
    private val insets: Rect,
    private val pageState: State<List<CollectionItem>>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        with(scope) {
            // Raised by the bottom navigation height so the footer sits above the navigation bar.
            showFooter(
                bottomBar,
                Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(R.dimen.home_bottom_nav_height))
            )

            // Shares the footer's controller, and its bottomPadding matches the footer offset.
            // Being emitted after the footer, the grid draws above it where they overlap.
            PagingGrid(
                gridCells = GridCells.Fixed(1),
                modifier = Modifier.fillMaxSize().padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin)),
                contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.collection_page_padding_bottom)),
                controller = bottomBar,
                bottomPadding = PaddingValues(bottom = dimensionResource(R.dimen.home_bottom_nav_height)),
                content = remember(insets) { GridContent(7, pageState, insets) }
            )
        }
    }
}
