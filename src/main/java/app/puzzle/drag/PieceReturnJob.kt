/*
 * Animates an overlay's translation and scale over 700 ms to where the piece sits in the content
 * layer at the controller's scale. A DragEndAction handles completion.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.animation.animateProgress
import app.ui.offset.OverlayItem
import com.renleria.puzzle.game.core.PieceItem

/**
 * Moves the tracked overlay onto the piece's place in the content layer.
 */
class PieceReturnJob(private val controller: DragController, private val item: PieceItem, private val tracker: OverlayItem) {
    suspend operator fun invoke() {
        val handler = controller.getHandler(DragSource.Content)
        val scale = controller.scale
        val endScale = Offset(scale, scale)
        val offset = Offset(item.sLeft.toFloat(), item.sTop.toFloat())
        // The target is the content handler's position plus the piece's scaled left and top. For
        // example, position (10, 20), sLeft 5, sTop 6 and scale 2 give (20, 32).
        val end = handler.position + offset * scale
        val initialScale = tracker.scale.value
        val initialOffset = tracker.translate.value
        // The deltas are taken once, so each frame interpolates linearly from the captured start
        // values.
        val finalScale = endScale - initialScale
        val finalOffset = end - initialOffset
        animateProgress(0f, 1f, 700, true, DragEndAction(controller, tracker, item, 1)) { v: Float ->
            tracker.translate.value = initialOffset + finalOffset * v
            tracker.scale.value = initialScale + finalScale * v
        }
    }
}
