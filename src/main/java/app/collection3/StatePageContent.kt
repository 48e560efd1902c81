/*
 * Draws the collection page inside a Box. A paging footer is pinned to the bottom above the
 * navigation bar. A single-column paging grid fills the box. The grid's items come from a
 * GridItemsBuilder fed with the item-list state, the window bounds and the detail view model, and
 * the paging controller drives both the footer and the grid.
 */
package app.collection3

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
import app.ui.compose.showFooter
import app.jigsaw.mapper.CollectionItem
import obtenix.GridItemsBuilder
import app.coins.PuzzleDetailViewModel
import app.elriren.PagingController
import app.elriren.PagingGrid
import app.resources.DimenIds

/**
 * Holds the inputs from the screen. stateOfPage is a State, so the builder keeps a live handle
 * rather than a snapshot list.
 */
internal class StatePageContent(
    private val pageState: PagingController,
    private val bounds: Rect,
    private val viewModel: PuzzleDetailViewModel,
    private val stateOfPage: State<List<CollectionItem>>
) {

    @Composable
    fun BoxScope.Content() {
        // The footer is aligned to bottom centre and raised by the bottom navigation height.
        showFooter(pageState, modifier = Modifier
            .align(
                Alignment.BottomCenter
            )
            .padding(bottom = dimensionResource(DimenIds.home_bottom_nav_height))
        )
        // The grid uses one fixed column. contentPadding pads the whole list, while itemPadding
        // adds a nav-bar-height gap below each item.
        PagingGrid(
            columns = GridCells.Fixed(1),
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = dimensionResource(
                        id = DimenIds.my_progress_item_margin_horizontal
                    )
                ),
            contentPadding = PaddingValues(
                bottom = dimensionResource(
                    id = DimenIds.my_collection_page_padding_bottom
                )
            ),
            layoutState = pageState,
            itemPadding = PaddingValues(
                bottom = dimensionResource(
                    id = DimenIds.home_bottom_nav_height
                )
            ),
            content = remember(bounds, viewModel) {
                // The builder is rebuilt only when bounds or viewModel change. Because of erasure
                // the unchecked cast is not checked at runtime, so element types matter only where
                // the builder uses the items.
                @Suppress("UNCHECKED_CAST")
                GridItemsBuilder(stateOfPage as State<List<com.renleria.puzzle.data.model.ProgressDetail>>, bounds, viewModel, 1)
            }
        )
    }

}
