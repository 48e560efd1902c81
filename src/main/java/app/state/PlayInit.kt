/*
 * Supplies the starting layout list and bottom list of pieces together in one value.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import java.util.ArrayList

data class PlayInit(val layoutList: ArrayList<PieceItem>, val bottomList: ArrayList<PieceItem>) :
    Coroutines()
