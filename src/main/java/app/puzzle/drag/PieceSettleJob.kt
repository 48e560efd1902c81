/*
 * Animates the controller back to zero pan and zoom 1 over 500 ms, linearly from the captured
 * values. It finishes through an ActionHandler holding the content handler and callback.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.animation.animateProgress
import app.ui.compose.ActionHandler

class PieceSettleJob(private val controller: DragController, private val onFinished: () -> Unit) {
    suspend operator fun invoke() {
        val handler = controller.getHandler(DragSource.Content) as ContainerDragHandler
        val scale = controller.zoom.floatValue
        val offset = controller.dragOffset.let { Offset(it.value.x, it.value.y) }
        val delta = Offset.Zero - offset
        animateProgress(0f, 1f, 500, true, ActionHandler(4, handler, onFinished)) { v: Float ->
            controller.dragOffset.value = offset + delta * v
            // Zoom 2 at progress 0.5 gives 2 + (1 − 2) × 0.5 = 1.5.
            controller.zoom.floatValue = scale + (1f - scale) * v
        }
    }
}
