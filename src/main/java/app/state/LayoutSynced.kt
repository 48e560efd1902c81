package app.state

import com.renleria.puzzle.game.core.PieceItem

/** The layout-area pieces after a change has settled, regardless of border mode. */
data class LayoutSynced(val list: List<PieceItem>) : Coroutines()
