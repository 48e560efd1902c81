/*
 * Sizes one child to a fixed width-to-height ratio inside the incoming constraints, then tells a
 * DragController the grid columns and scale for that size. The width is the maximum width minus
 * padding on both sides. The height follows from the ratio. When the result overflows the bottom,
 * the top offset is dropped and, if needed, the box shrinks. Columns and scale are written during
 * measurement, so readers of those controller fields see values from the latest pass.
 */
package app.puzzle.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.puzzle.drag.DragController
import app.jigsaw.select.PlacementBlock
import kotlin.jvm.internal.Ref

class AspectRatioMeasurePolicy(
    val startOffset: Int,
    val horizontalPadding: Int,
    val ratio: Float,
    val floatDivisor: Int,
    val intDivisor: Int,
    val layoutState: DragController,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        var yOffset = startOffset
        // If the padding on both sides exceeds the width, the full width is used instead.
        val boundedWH = maxWidth - horizontalPadding * 2
        var wh = if (boundedWH < 0) {
            maxWidth
        } else {
            boundedWH
        }
        // Height follows from the ratio; for example, width 1000 and ratio 0.8 give height 1250.
        var height = (wh.toFloat() / ratio).toInt()
        // Drop the top offset when it would push the content past the bottom,
        // and shrink to the available height if the content still doesn't fit.
        if (yOffset + height > maxHeight) {
            yOffset = 0
            if (height > maxHeight) {
                height = maxHeight
                // Width is recomputed from the clamped height to keep the ratio; for example,
                // height 1000 and ratio 0.8 give width 800.
                wh = (height * ratio).toInt()
            }
        }
        if (height < 0) {
            height = maxHeight
        }
        val scale = wh.toFloat() / floatDivisor
        val columns = wh / intDivisor
        layoutState.columns = columns
        layoutState.scale = scale

        // Only the first child is measured, at an exact size, and first() throws on an empty list.
        val p = measurables.first().measure(
            constraints.copy(
                minWidth = wh,
                minHeight = height,
                maxWidth = wh,
                maxHeight = height
            )
        )
        // The layout takes the full maximum size, and the vertical offset is passed to
        // PlacementBlock boxed in an IntRef.
        return layout(maxWidth, maxHeight, placementBlock = PlacementBlock(maxWidth, p, maxHeight, Ref.IntRef().apply { element = yOffset }))
    }
}
