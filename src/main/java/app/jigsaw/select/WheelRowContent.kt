/*
 * Serves as the content block of a lazy row. An instance is a (LazyListScope) -> Unit, so it can
 * be passed where a LazyRow's content lambda goes, and invoking it adds one item per WheelInfo.
 * Each item is rendered by a new CarouselItemContent built from the same constructor values plus
 * the item's index.
 */
package app.jigsaw.select

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.CoroutineScope
import wheel.WheelRowItemContent

/**
 * Wheel 列表（LazyRow）的内容：为每个 WheelInfo 生成一个 item
 */
class WheelRowContent(
    val items: List<WheelInfo>,
    val snapState: WheelSnapState,
    val initialIndex: Int,
    val startPadding: Dp,
    val endPadding: Dp,
    val itemWidth: Dp,
    val itemHeight: Dp,
    val itemColors: CoroutineScope,
    val listState: LazyListState,
    val selectedItem: Int,
    val itemContent: WheelRowItemContent
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = items.size,
            key = { ItemMapper(items, 0).invoke(it)!! },
            itemContent = { index -> CarouselItemContent(
                items,
                snapState,
                initialIndex,
                startPadding,
                endPadding,
                itemWidth,
                itemHeight,
                itemColors,
                listState,
                selectedItem,
                itemContent
            ).invoke(this, index) }
        )
    }
}
