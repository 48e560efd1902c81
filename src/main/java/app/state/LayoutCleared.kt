package app.state

import com.renleria.puzzle.game.core.PieceItem

/** The unplaced pieces that a clear of the layout area sends back to the bottom list. */
data class LayoutCleared(val list: List<PieceItem>) : Coroutines()
