/*
 * Draws one cell of the collection grid: it reads the item at the given position from the shared
 * list state, writes its 1-based position into that item, and shows it as a card with top padding,
 * the given insets as its visible rect, and a remembered tap handler.
 */
package app.collection2

import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.jigsaw.mapper.CollectionItem
import zaldelio.CollectionItem as CollectionItemCard
import com.renleria.puzzle.R
import app.ui.compose.StateMapper

class CollectionItemsContent(
    private val insets: Rect,
    private val itemsState: State<List<CollectionItem>>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        with(scope) {
            // The list is read as it stands at this composition, so index must be below its size,
            // which the grid ensures by sizing itself from the same state. The position is written
            // into the shared item object, so it stays in the list.
            val item = itemsState.value[index]
            val modifier = Modifier.padding(top = dimensionResource(R.dimen.collection_item_padding))
            // Items are numbered from 1
            item.index = index + 1
            // A tap opens the collection's page (StateMapper 28).
            CollectionItemCard(
                modifier = modifier,
                visibleRect = insets,
                data = item,
                onClickItem = remember { StateMapper(28) }::invoke
            )
        }
    }
}
