package app.puzzle.drag

import app.animation.animateProgress
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one 0-to-1 animation for this piece, then turns its shimmer off (as
 * ActionDispatcher kind 6 does).
 */
class PieceBlinkAction(private val piece: PieceItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(parent: CoroutineScope) {
        animateProgress(
            0.0f, 1.0f,
            420,
            true,
            action = { piece.disableShimmer() },
            update = {}
        )
    }
}
