package app.puzzle.ui

import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

// Case 0 yields the piece's offset, case 1 a group check, all others match pieces by index.
class PieceItemPredicate(private val piece: PieceItem, private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0 -> return IntOffset(piece.offsetX, piece.offsetY)
            1 -> return PieceGroup.isSameIndex(piece, p as PieceItem)
            else -> return (p as PieceItem).index == piece.index
        }
    }
}
