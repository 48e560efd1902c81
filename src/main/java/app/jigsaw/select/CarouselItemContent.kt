/*
 * Renders one carousel item whose size, start padding and border colour depend on how far the item
 * sits from the centre of the list. The item's position relative to its distance-to-centre gives a
 * fraction, which becomes an interpolation in 0..1: 1 at the centre, falling to 0 at one distance
 * or more. A non-visible item's position is estimated from the last recorded largest visible item
 * and the average visible item size. Each item gets a remembered SnapToPageAction as its click
 * handler and is drawn by JigsawComposables.WheelItem.
 */
package app.jigsaw.select

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compare.FloatCompare
import app.math.Rounding
import nordarel.clickableDefault
import kotlinx.coroutines.CoroutineScope
import theme.AppColors.wheelItemBg as WheelItemBg
import theme.AppColors.wheelItemHighlight as WheelItemHighlight
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Content composable for each carousel item.
 */
class CarouselItemContent(
    private val items: List<WheelInfo>,
    private val stateHolder: WheelSnapState,
    private val itemSize: Int,
    private val startOffset: Dp,
    private val endOffset: Dp,
    private val itemWidth: Dp,
    private val itemHeight: Dp,
    private val selectionHandler: CoroutineScope,
    private val listState: LazyListState,
    private val selectedIndex: Int,
    private val content: @Composable (WheelInfo, Int, Float, Float) -> Unit
) {
    /**
     * Runs once per lazy item. It reads layout info from stateHolder.listState, but the click
     * action receives the separate listState.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val jigsaw = items[index]
        val state = stateHolder.listState
        val visibleItem = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        // Is -1 when the item is not visible, so the later division flips the sign of the
        // estimated offset instead of scaling it.
        val centerDistance = if (visibleItem != null) stateHolder.calculateDistanceToCenter(visibleItem) else -1
        val itemInfo = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        val centerOffset = if (itemInfo != null) {
            itemInfo.offset - stateHolder.calculateDistanceToCenter(itemInfo)
        } else {
            val largestIndex = stateHolder.largestVisibleIndexState.value
            if (largestIndex == null) {
                0
            } else {
                // Estimate the offset of an item that is not visible from the average visible item size
                val relativeIndex = (index - largestIndex.index).toFloat()
                val layoutInfo = state.layoutInfo
                val visibleItems = layoutInfo.visibleItemsInfo
                // The average covers the span from the smallest offset to the largest end, plus
                // the gap between the first two items, divided by the item count. For example,
                // items at offsets 0, 110 and 220, each 100 wide, give (320 + 10) / 3 = 110.
                val avgItemSize = if (visibleItems.isNotEmpty()) {
                    val firstItem = visibleItems.minByOrNull { it.offset }
                    if (firstItem != null) {
                        val lastItem = visibleItems.maxByOrNull { it.offset + it.size }
                        if (lastItem != null) {
                            val minOffset = min(firstItem.offset, lastItem.offset)
                            val totalSize =
                                max(firstItem.offset + firstItem.size, lastItem.offset + lastItem.size) - minOffset
                            // A zero span, an empty list or a missing item falls back to -1f, so
                            // the estimate moves one pixel per index in the opposite direction.
                            if (totalSize == 0) -1f
                            else {
                                val spacingItems = state.layoutInfo.visibleItemsInfo
                                val totalSpacing =
                                    if (spacingItems.size >= 2) spacingItems[1].offset - (spacingItems[0].offset + spacingItems[0].size) else 0
                                (totalSize + totalSpacing).toFloat() / visibleItems.size
                            }
                        } else -1f
                    } else -1f
                } else -1f
                // For example, two indices past the largest visible item at an average of 110
                // gives 220 px.
                val visibleDistance = Rounding.roundToInt(relativeIndex * avgItemSize)
                largestIndex.offset + visibleDistance - stateHolder.calculateDistanceToCenter(largestIndex)
            }
        }
        var fraction = centerOffset.toFloat() / centerDistance
        // NaN only comes from 0/0. A non-zero offset over zero gives infinity, which the clamp
        // below turns into interpolation 0.
        if (fraction.isNaN()) {
            fraction = 0f
        }

        val absOffset = abs(fraction)
        // Offset 100 with a centre distance of 40 gives 60 / 40 = 1.5, so the interpolation is 0.
        // Offset 50 gives 10 / 40 = 0.25, so the interpolation is 0.75.
        val interpolation = 1f - (if (absOffset > 1f) 1f else absOffset)
        val sizeAbs = abs(interpolation)
        val sizeFactor = if (sizeAbs > 1f) 1f else sizeAbs
        // With itemSize 200 and interpolation 0.75 this is 150. An item one distance or more away
        // gets size 0.
        val itemSizeValue = (itemSize * sizeFactor).toInt()
        val offsetAbs = abs(interpolation)
        val offsetFactor = if (offsetAbs > 1f) 1f else offsetAbs
        // Moves linearly from startOffset at interpolation 0 to endOffset at interpolation 1.
        val startDp = (endOffset - startOffset) * offsetFactor + startOffset

        val baseColor = WheelItemBg
        val highlightColor = WheelItemHighlight
        val clamped = abs(interpolation).coerceIn(-1f, 1f)
        // Values within 0.01 of either end snap to the plain base or highlight colour. Anything
        // else blends the RGB channels by the interpolation.
        val borderColor = when {
            FloatCompare.approxEquals(clamped, 0f, 0.01f) -> baseColor
            FloatCompare.approxEquals(clamped, 1f, 0.01f) -> highlightColor
            FloatCompare.approxEquals(clamped, -1f, 0.01f) -> baseColor
            else -> {
                val t = interpolation
                Color(
                    red = baseColor.red + (highlightColor.red - baseColor.red) * t,
                    green = baseColor.green + (highlightColor.green - baseColor.green) * t,
                    blue = baseColor.blue + (highlightColor.blue - baseColor.blue) * t,
                    alpha = baseColor.alpha + (highlightColor.alpha - baseColor.alpha)
                )
            }
        }

        // The action is rebuilt only when one of the remember keys changes, including the
        // fraction, so scrolling recreates it.
        val clickModifier = Modifier.width(itemWidth).height(itemHeight).clickableDefault(
            onClick = remember(index, fraction, jigsaw, items, selectionHandler, listState) {
                SnapToPageAction(
                    fraction,
                    jigsaw,
                    index,
                    items,
                    selectionHandler,
                    listState
                )
            }::invoke)

        // The selected flag compares against the fixed selectedIndex, not against the centred
        // item.
        JigsawComposables.WheelItem(
            clickModifier,
            jigsaw,
            itemSizeValue,
            startDp,
            borderColor,
            index == selectedIndex,
            content
        )
    }
}
