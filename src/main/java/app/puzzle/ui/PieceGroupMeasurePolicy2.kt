/*
 * Fills the maximum incoming constraints and hands placement of all children to PieceGroupLayout
 * for the given piece group, passing 0 as its last argument.
 */
package app.puzzle.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.renleria.puzzle.game.core.PieceGroup

class PieceGroupMeasurePolicy2(val pieceGroup: PieceGroup) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints
    ) = layout(
        constraints.maxWidth,
        constraints.maxHeight,
        placementBlock = PieceGroupLayout(pieceGroup, measurables, constraints, 0)
    )
}
