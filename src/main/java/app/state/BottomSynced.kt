package app.state

import com.renleria.puzzle.game.core.PieceItem

/** The bottom-list pieces after a change has settled, regardless of border mode. */
data class BottomSynced(val list: List<PieceItem>) : Coroutines()
