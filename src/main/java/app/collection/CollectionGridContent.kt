/*
 * Draws the collection detail grid inside a Box. A paging footer is centred over the box, and a
 * fixed-column PagingGrid sits under padding from dimension resources. The grid's content lambda
 * is remembered on items, gridBounds and viewModel, so it is rebuilt only when one of them
 * changes. contentSlot and loadingState are not remember keys.
 */
package app.collection

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.R
import app.elriren.PagingController
import app.elriren.PagingGrid
import app.ui.compose.showFooter
import com.renleria.puzzle.data.model.CollectionDetail

@Composable
internal fun BoxScope.CollectionGridContent(
    columns: Int,
    items: List<CollectionDetail>,
    gridBounds: Rect,
    viewModel: CollectionViewModel,
    contentSlot: PagingController,
    loadingState: MutableState<Boolean>
) {
    showFooter(contentSlot, modifier = Modifier.align(Alignment.Center))
    // Padding gives only start, top and end values. The bottom space comes from contentPadding
    // instead, so it scrolls with the grid content.
    PagingGrid(
        modifier = Modifier
            .padding(
                dimensionResource(R.dimen.collection_detail_item_margin_horizontal),
                dimensionResource(R.dimen.collection_detail_page_padding_top),
                dimensionResource(R.dimen.collection_detail_item_margin_horizontal)
            )
            .fillMaxSize(),
        columns = GridCells.Fixed(columns),
        contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.collection_detail_page_padding_bottom)),
        layoutState = contentSlot,
        content = remember(items, gridBounds, viewModel) {
            // Builds one cell renderer for the whole list. Each grid item then calls it with the
            // grid scope and its index.
            val cell = CollectionItemContent(items, gridBounds, viewModel, loadingState)
            // Adds one grid item per detail, so indices run from 0 to items.size - 1, and an empty
            // list adds no cells.
            val grid: LazyGridScope.() -> Unit = { items(items.size) { index -> cell(this, index) } }
            grid
        }
    )
}
