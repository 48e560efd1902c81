/*
 * Data value naming the one placed piece; two values are equal only when their pieces are equal.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem

data class PiecePlaced(val pieceItem: PieceItem) :
    Coroutines()
