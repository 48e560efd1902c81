package app.puzzle.drag

import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.delay

/**
 * Waits up to 20 steps of 20 ms for the piece to stop animating, then drops it.
 */
class PieceWaitLoop(private val pieceState: DragItem, private val listState: DragController2, private val key: DragSource, private val item: PieceItem) {
    suspend operator fun invoke() {
        var i = 0
        // Waits at most 20 × 20 ms = 400 ms, and the piece drops even if still animating.
        while (pieceState.isAnimating && i < 20) {
            delay(20L)
            i++
        }
        // Cleared whether or not the wait timed out.
        pieceState.isAnimating = false
        listState.snapBack(key, pieceState, item)
    }
}
