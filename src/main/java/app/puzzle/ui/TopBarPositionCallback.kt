package app.puzzle.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.puzzle.drag.DragController

/**
 * Reports where the top bar ends to the drag controller: the bar's bottom on the screen plus
 * [barOffset] pixels of margin is the highest a dragged piece is meant to go.
 */
class TopBarPositionCallback(private val barOffset: Float, private val layoutState: DragController) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        layoutState.topLimit = coordinates.positionInRoot().y + coordinates.size.height + barOffset
    }
}
