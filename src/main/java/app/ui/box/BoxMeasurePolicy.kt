/*
 * Lays out a box that always takes the maximum width and height of its constraints and leaves
 * measuring and placing its children to a PlacementLambda built from the same three fields.
 */
package app.ui.box

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class BoxMeasurePolicy(
    val beforeLine: Int?,
    val afterLine: Int?,
    val state: CollectionPagerDefinition) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(
        constraints.maxWidth,
        constraints.maxHeight,
        placementBlock = PlacementLambda(measurables, constraints, beforeLine, afterLine, state)
    )
}
