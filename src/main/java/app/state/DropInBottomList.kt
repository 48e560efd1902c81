/*
 * Reports a piece dropped in the bottom list, its target index, and whether the drop was over the
 * list.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class DropInBottomList(val dragItem: PieceItem, val intoIndex: Int, val isDragOver: Boolean) :
    ccjpvt3g_2(19)
