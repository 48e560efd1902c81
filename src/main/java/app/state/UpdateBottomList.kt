/*
 * Carries a read-only list of pieces for the bottom list; equality compares the lists
 * element-wise.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem

data class UpdateBottomList(val list: List<PieceItem>) : Coroutines()
