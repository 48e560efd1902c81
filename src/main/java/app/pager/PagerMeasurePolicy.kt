/*
 * Measures only the pages near the current page and sizes the layout to the largest of them. It
 * stores that size along the scroll axis in PagerState2 as the page size, then hands the index and
 * placeable pairs to PieceLayoutLambda for placement.
 */
package app.pager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

import app.puzzle.ui.PieceLayoutLambda

import kotlin.math.abs

class PagerMeasurePolicy(
    val state: PagerState2,
    val orientation: Orientation,
    val spacing: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurableList: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val currentPage = state.currentPage.value
        // Only children whose Int layout id lies within `spacing` pages of the current page are measured
        val visibleItemsInfo: (Measurable) -> Boolean = {
            val index = it.layoutId
            index is Int && abs(index - currentPage) <= spacing
        }
        // With currentPage 10 and spacing 1, only ids 9, 10 and 11 pass; children without an Int
        // id are never measured or placed.
        val visibleItems = measurableList.filter(visibleItemsInfo)
        val placeables = ArrayList<Pair<Int, Placeable>>(visibleItems.size)

        val startIndex = 0
        var maxWidth = startIndex
        var maxHeight = startIndex
        visibleItems.forEach { item ->
            val index = item.layoutId as Int
            // Each page gets the full incoming constraints, and the layout takes the largest width
            // and height seen; with no visible pages both stay 0.
            val placeable = item.measure(constraints)
            maxWidth = maxOf(maxWidth, placeable.width)
            maxHeight = maxOf(maxHeight, placeable.height)
            placeables.add(index to placeable)
        }
        // The page size follows the scroll axis: width for horizontal scrolling, height for
        // vertical.
        val pageSize = if (orientation == Orientation.Horizontal) {
            maxWidth
        } else {
            maxHeight
        }
        state.pageSize.value = pageSize
        return layout(maxWidth, maxHeight, placementBlock = { PieceLayoutLambda(state, placeables, orientation, 2)(this) })
    }
}
