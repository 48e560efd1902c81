/*
 * Renders one lazy grid cell of the collection: it takes the detail at the grid index, numbers it
 * from 1 and draws it with the shared visible bounds. Taps go to an action handler on the view
 * model and the expanded state.
 */
package app.collection

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.banner.PuzzleActionHandler
import app.collection.detail.CollectionDetailItem
import com.renleria.puzzle.data.model.CollectionDetail

class CollectionItemContent(
    private val details: List<CollectionDetail>,
    private val bounds: Rect,
    private val viewModel: CollectionViewModel,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val detail = details[index]
        // Writes into the shared detail object on each composition, so index 0 shows location 1.
        detail.location = index + 1
        @Suppress("UNCHECKED_CAST")
        CollectionDetailItem(
            modifier = Modifier,
            detail = detail,
            visibleRect = bounds,
            onClickItem = remember(viewModel) { PuzzleActionHandler(viewModel, expandedState as MutableState<Any?>) }::invoke
        )
    }
}
