package app.puzzle.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

// kind 0: offset of the group; any other kind: whether an item has the group's index.
class PieceLambda(
    private val group: PieceGroup,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The Density is only type-checked. A value of another type throws
                // ClassCastException.
                p1 as Density
                // The offset is read at call time, so it follows the group's current position.
                IntOffset(group.offsetX, group.offsetY)
            }
            else -> {
                val item = p1 as PieceItem
                item.index == group.index
            }
        }
    }
}
