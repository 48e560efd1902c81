package app.puzzle.drag

import app.animation.animateProgress

/**
 * Animates a piece's offset and scale over 250 ms.
 */
class PieceFlingJob(private val pieceState: DragItem, private val startOffset: Long, private val startScale: Float, private val velocity: Long, private val target: Long, private val durationX: Float, private val durationY: Float) {
    suspend operator fun invoke() {
        animateProgress(0f, 1f, 250, true, DragStartAction(pieceState, startOffset, startScale)) { v: Float ->
            val screen: Float = velocity * (1f - v) + target * v
            pieceState.setUserOffsetX(screen - durationX)
            pieceState.setUserOffsetY(screen - durationY)
        }
    }
}
