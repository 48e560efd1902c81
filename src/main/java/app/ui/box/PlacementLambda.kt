/*
 * Measures and places the box's two children during placement, and records in the shared state how
 * far the box may scroll.
 */
package app.ui.box

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class PlacementLambda(
    val measurables: List<Measurable>,
    val constraints: Constraints,
    val beforeLine: Int?,
    val afterLine: Int?,
    val state: CollectionPagerDefinition) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        val before = measurables[0].measure(constraints.copy())
        with(scope) { before.place(0, 0) }

        // With beforeLine 200 and afterLine 50, the second child starts at y 200, maxValue becomes
        // -50, and the child's height shrinks by 150.
        val startY = beforeLine ?: before.height
        val endY = afterLine ?: startY

        // The box can scroll up by at most endY: values run from 0 down to -endY.
        state.maxValue = -endY

        val beforeConsumedHeight = startY - endY

        // If shrinking would take the child below minHeight, it gets the full maxHeight instead.
        val childHeight = if (constraints.maxHeight - beforeConsumedHeight >= constraints.minHeight) {
            constraints.maxHeight - beforeConsumedHeight
        } else {
            constraints.maxHeight
        }
        val after = measurables[1].measure(constraints.copy(maxHeight = childHeight))
        with(scope) { after.place(0, startY, 0f) }
    }

}
