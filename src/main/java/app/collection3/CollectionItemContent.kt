package app.collection3

import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.resources.AppResources
import app.jigsaw.mapper.CollectionItem
import app.coins.PuzzleDetailViewModel
import app.loadstate.NavLambda
import obtenix.PuzzleActionHandler
import zaldelio.CollectionItem as CollectionItemView

/**
 * 拼图/收藏列表项的内容
 */
fun CollectionItemContent(
    bounds: Rect,
    onSelect: PuzzleDetailViewModel,
    itemsState: State<List<CollectionItem>>,
): @Composable LazyGridItemScope.(
    index: Int
) -> Unit = { index ->
    val item = itemsState.value[index].apply { this.index = index + 1 }
    CollectionItemView(
        modifier = Modifier.padding(top = dimensionResource(AppResources.DimenIds.collection_item_padding)),
        visibleRect = bounds,
        data = item,
        onLongClickItem =  remember(onSelect) { PuzzleActionHandler(onSelect, 5) }::invoke,
        onClickItem = remember { NavLambda(14) }::invoke)
}
