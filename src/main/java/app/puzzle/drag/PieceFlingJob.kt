package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import app.animation.animateProgress

/**
 * Animates a piece's offset and scale over 250 ms.
 */
class PieceFlingJob(private val pieceState: DragItem, private val startOffset: Long, private val startScale: Float, private val velocity: Long, private val target: Long, private val durationX: Float, private val durationY: Float) {
    suspend operator fun invoke() {
        animateProgress(0f, 1f, 250, true, DragStartAction(pieceState, startOffset, startScale)) { v: Float ->
            // As in DragController2's rescale: the touch offset moves by the packed delta and the
            // scale by its delta, then DragStartAction sets the end values.
            pieceState.distTouchOffset = unpacked(velocity) + unpacked(target) * v
            val current = durationX + durationY * v
            pieceState.item.scale.value = Offset(current, current)
        }
    }

    private fun unpacked(packed: Long) = Offset(unpackFloat1(packed), unpackFloat2(packed))
}
