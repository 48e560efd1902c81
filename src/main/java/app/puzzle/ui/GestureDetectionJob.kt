package app.puzzle.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import app.puzzle.drag.DragController
import app.puzzle.drag.StateCallback
import app.tapgesture.TapGestureHandler

// Runs the piece gesture handler for each gesture on this pointer input.
internal fun detectGestures(piece: DragController): suspend PointerInputScope.() -> Unit = {
    awaitEachGesture(
        TapGestureHandler(
            false,
            StateCallback(piece, 2),
            DragCallback(piece),
            StateCallback(piece, 3),
            null
        )
    )
}
