/*
 * Carries a mutable ArrayList of pieces for the layout list; equality compares the lists
 * element-wise.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import java.util.ArrayList

data class UpdateLayoutList(val list: ArrayList<PieceItem>) : Coroutines()
