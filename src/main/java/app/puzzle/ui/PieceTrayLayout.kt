/*
 * Shows the tray pieces: it copies the state list, registers each piece with the Content drag
 * handler, then lays out one PieceItemView per piece with PieceMeasurePolicy.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.puzzle.drag.ContainerDragHandler
import app.puzzle.drag.DragController
import app.puzzle.drag.DragSource
import com.renleria.puzzle.game.core.PieceItem

@Composable
fun PieceTray(playState: DragController, layoutList: SnapshotStateList<PieceItem>) {
    // A single copy is used for drag registration, the item content and the measure-policy key, so
    // all three see the same order.
    val list = layoutList.toList()
    Box(
        modifier = Modifier.fillMaxSize().graphicsLayer(remember(playState) { PositionCallback(playState, 4) })
    ) {
        val handler = playState.getHandler(DragSource.Content) as ContainerDragHandler
        // Clearing before re-adding keeps the handler's items equal to the current list on every
        // recomposition, with no leftovers or duplicates.
        handler.items.clear()
        for (piece in list) {
            handler.addItem(piece)
        }
        // The remember keys are compared by equality, so a new copy with the same pieces keeps the
        // existing policy.
        Layout(
            content = {
                for (piece in list) {
                    // A piece with no shimmer state is drawn as not glowing.
                    val isGlowing = piece.stateShimmer?.value ?: false
                    PieceItemView(modifier = Modifier.fillMaxSize(), piece, isGlowing)
                }
            },
            modifier = Modifier.fillMaxSize(),
            measurePolicy = remember(playState, list) { PieceMeasurePolicy(list, playState) }
        )
    }
}
