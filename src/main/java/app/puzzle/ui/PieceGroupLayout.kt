package app.puzzle.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.renleria.puzzle.game.core.PieceGroup

/**
 * Placement block for a [PieceGroup]: each child in [measurables] is measured at
 * the exact size of its piece and placed at the piece's offset inside the group.
 * Both modes place the pieces the same way.
 */
class PieceGroupLayout(
    private val group: PieceGroup,
    private val measurables: List<Measurable>,
    constraints: Constraints,
    private val mode: Int,
) : Function1<Placeable.PlacementScope, kotlin.Unit> {
    /**
     * Each measurable is paired with the piece at the same index, so measurables needs at least as
     * many entries as pieceList.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        when (mode) {
            0 -> with(scope) {
                val n = group.pieceList.size
                for (i in 0 until n) {
                    val m = group.pieceList[i]
                    // Min equals max on both axes, so the child gets exactly the piece size.
                    val placeable = measurables[i].measure(
                        Constraints(m.sWidth,
                            m.sWidth,
                            m.sHeight,
                            m.sHeight)
                    )
                    // The offset is relative to the group's origin. A piece at sLeft 120 in a
                    // group at sLeft 100 is placed at x 20.
                    placeable.place(
                        m.sLeft - group.sLeft,
                        m.sTop - group.sTop,
                    )
                }
            }
            else -> with(scope) {
                val n = group.pieceList.size
                for (i in 0 until n) {
                    val m = group.pieceList[i]
                    val placeable = measurables[i].measure(
                        Constraints(m.sWidth,
                            m.sWidth,
                            m.sHeight,
                            m.sHeight)
                    )
                    placeable.place(
                        m.sLeft - group.sLeft,
                        m.sTop - group.sTop,
                    )
                }
            }
        }
    }

}
