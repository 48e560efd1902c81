package app.puzzle.drag

import app.ui.anim.animateValue
import app.ui.compose.ActionDispatcher
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one 0-to-1 animation for this piece, handing its updates to an ActionDispatcher bound to
 * it.
 */
class PieceBlinkAction(private val piece: PieceItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(parent: CoroutineScope) {
        animateValue(
            0.0f, 1.0f,
            420,
            true,
            ActionDispatcher(piece, 6)
        )
    }
}
