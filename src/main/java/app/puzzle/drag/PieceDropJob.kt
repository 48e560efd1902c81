/*
 * Sets a piece back to the normal drag state and waits 20 ms. It then resets the piece's
 * drag-layer item and removes it from the layer list.
 */
package app.puzzle.drag

import com.renleria.puzzle.game.core.PieceItem
import jigsaw.loader.DragState
import kotlinx.coroutines.delay

/**
 * Drop a piece.
 */
class PieceDropJob(private val item: PieceItem, private val listState: DragController2, private val pieceState: DragItem) {
    suspend operator fun invoke() {
        item.updateDragState(DragState.Normal)
        delay(20L)
        // Holds the list's monitor, so the reset and the removal happen as one step for any code
        // synchronized on the same list.
        synchronized(listState.dragLayerList) {
            pieceState.item.reset()
            listState.dragLayerList.remove(pieceState.item)
        }
    }
}
