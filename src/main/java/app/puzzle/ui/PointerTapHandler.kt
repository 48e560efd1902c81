/*
 * Builds four DragPointerLambda callbacks over one DragController, each tagged with a code from 4
 * to 7, and passes them with the pointer scope to detect.
 */
package app.puzzle.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import app.puzzle.drag.DragController
import app.tapgesture.detect

class PointerTapHandler(
    val scope: PointerInputScope,
    val handlerState: DragController
) {
    /**
     * Suspends for as long as detect does.
     */
    suspend fun handle() {
        val inputScope = scope
        val first = DragPointerLambda(handlerState, 4)
        val second = DragPointerLambda(handlerState, 5)
        val third = DragPointerLambda(handlerState, 6)
        val fourth = DragPointerLambda(handlerState, 7)
        detect(
            inputScope, first, second,
            third, fourth
        )
    }
}
