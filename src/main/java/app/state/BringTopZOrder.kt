/*
 * Carries the mutable list of pieces whose z order is raised; equality compares that list
 * element-wise.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2
import java.util.ArrayList

data class BringTopZOrder(val pieceList: ArrayList<PieceItem>) : ccjpvt3g_2(19)
