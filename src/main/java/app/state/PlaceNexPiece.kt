/*
 * Carries a read-only list of pieces to place next; equality compares the lists element-wise.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem

data class PlaceNexPiece(val list: List<PieceItem>) : Coroutines()
