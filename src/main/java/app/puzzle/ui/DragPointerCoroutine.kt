package app.puzzle.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import app.puzzle.drag.DragController
import app.tapgesture.detect

/**
 * Pointer input block that runs the gesture detector with the drag controller's callbacks.
 */
class DragPointerCoroutine(private val dragState: DragController) : suspend (PointerInputScope) -> Unit {

    /**
     * The four lambdas differ only by case id, and their order must match the callback parameters
     * of detect.
     */
    override suspend fun invoke(pointerScope: PointerInputScope) {
        detect(
            pointerScope,
            DragPointerLambda(dragState, 8),
            DragPointerLambda(dragState, 9),
            DragPointerLambda(dragState, 10),
            DragPointerLambda(dragState, 11)
        )
    }
}
