/*
 * Fills a lazy grid from a state that holds a list of entries, and style picks how. With style 0
 * the list is read once and one item is added per entry. Any other style adds a counted block
 * whose content reads the same state, cast to collection items.
 */
package obtenix

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.coins.PuzzleDetailViewModel
import app.collection3.CollectionItemContent
import app.jigsaw.mapper.CollectionItem
import com.renleria.puzzle.data.model.ProgressDetail

class GridItemsBuilder(val itemsState: State<List<ProgressDetail>>, val bounds: Rect, val callbacks: PuzzleDetailViewModel, val style: Int) : (LazyGridScope) -> Unit {

    override operator fun invoke(scope: LazyGridScope) {
        when (style) {
            // one grid item per progress entry
            0 -> itemsState.value.forEachIndexed { index, detail ->
                scope.item(content = ProgressItemContent(detail, bounds, callbacks, index))
            }
            else -> scope.items(itemsState.value.size, itemContent = CollectionItemContent(bounds, callbacks, itemsState as State<List<CollectionItem>>))
        }
    }
}
