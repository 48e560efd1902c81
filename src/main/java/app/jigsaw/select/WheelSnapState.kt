package app.jigsaw.select

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import kotlin.math.abs

/**
 * Wheel 的吸附状态：记录居中的 item，并计算 item 的吸附偏移量
 */
class WheelSnapState(
    val lazyListState: LazyListState,
    val onSelect: (Int) -> Unit
) {
    // 吸附位置：居中
    private val snapPosition = SnapPosition.Center

    val snapLayoutInfoProvider =
        SnapLayoutInfoProvider(
            lazyListState = lazyListState,
            snapPosition = snapPosition
        )

    // 当前选中的item index
    var selectedIndex = -1

    // 当前居中显示的item index
    val snappedIndexState: State<Int> = derivedStateOf {
        // Recomputes only when the layoutInfo it reads changes. It yields -1 when no items are
        // visible.
        val layoutInfo = lazyListState.layoutInfo
        val viewportCenter =
            (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
        // 找到最接近center的item
        val closestItem = layoutInfo.visibleItemsInfo.minByOrNull { item ->
            val itemStart = item.offset
            val itemEnd = item.offset + item.size
            // Example: offset 100 and size 200 give a centre of 200; a viewport spanning 0..400
            // also has centre 200, so the distance is 0. On ties, minByOrNull keeps the earlier
            // visible item.
            val itemCenter = (itemStart + itemEnd) / 2
            abs(itemCenter - viewportCenter)
        }
        closestItem?.index ?: -1
    }

    /**
     * When scrolling stops, the entry then in the centre becomes the selection and is passed to
     * onSelect, once per change (none while nothing is visible).
     */
    fun onScrollStateChanged(isScrolling: Boolean) {
        if (isScrolling) return
        val index = snappedIndexState.value
        if (index >= 0 && index != selectedIndex) {
            selectedIndex = index
            onSelect(index)
        }
    }

    /**
     * 计算item在snap位置的偏移量
     */
    fun calculateSnapOffset(item: LazyListItemInfo): Int {
        // Returns where, inside the viewport, this item sits when centred. Content padding and the
        // item's position in the list are passed through to SnapPosition.Center.
        val layoutInfo = lazyListState.layoutInfo
        return snapPosition.position(
            layoutInfo.viewportSize.width,
            item.size,
            layoutInfo.beforeContentPadding,
            layoutInfo.afterContentPadding,
            item.index,
            layoutInfo.totalItemsCount
        )
    }

    /** The wheel's list state, as CarouselItemContent reads it. */
    val listState: LazyListState get() = lazyListState

    /** Where [item] sits in the viewport when centred (calculateSnapOffset). */
    fun calculateDistanceToCenter(item: LazyListItemInfo): Int = calculateSnapOffset(item)

    /** The visible item with the largest index, or null while nothing is visible. */
    val largestVisibleIndexState: State<LazyListItemInfo?> = derivedStateOf {
        lazyListState.layoutInfo.visibleItemsInfo.maxByOrNull { it.index }
    }
}
