/*
 * Listens for taps in the given pointer scope and routes each one through a PositionCallback bound
 * to the DragController with code 3.
 */
package app.puzzle.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.puzzle.drag.DragController

class TapGestureHandler(
    val scope: PointerInputScope,
    val handlerState: DragController
) {
    suspend fun handle() {
        val inputScope = scope
        val onTap = PositionCallback(handlerState, 3)
        // detectTapGestures loops until its coroutine is cancelled.
        inputScope.detectTapGestures(
            onTap = onTap
        )
    }
}
