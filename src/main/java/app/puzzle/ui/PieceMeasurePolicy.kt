/*
 * Takes the largest size the constraints allow and leaves measuring and placing the children to
 * PieceLayoutLambda, which receives the pieces, the drag controller, the measurables and the
 * original constraints.
 */
package app.puzzle.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.puzzle.drag.DragController
import com.renleria.puzzle.game.core.PieceItem

class PieceMeasurePolicy(
    val pieces: List<PieceItem>,
    val playState: DragController,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val w = constraints.maxWidth
        val h = constraints.maxHeight
        return layout(w, h) { PieceLayoutLambda(pieces, playState, measurables, constraints).invoke(this) }
    }
}
