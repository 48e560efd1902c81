/*
 * Lays out children by measuring each with the parent's constraints and taking the full maximum
 * size. Placement is handed to RightAlignLayout.
 */
package app.debug2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object StackMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Children get the incoming constraints unchanged, so each may be as large as the parent
        // allows.
        val placeables = measurables.map { it.measure(constraints) }.toList()
        // Using the maximum sizes requires bounded constraints, since an infinite maximum cannot
        // be a layout size.
        val w = constraints.maxWidth
        val h = constraints.maxHeight
        return layout(w, h, placementBlock = RightAlignLayout(constraints, placeables))
    }
}
