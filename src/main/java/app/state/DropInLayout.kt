/*
 * Pairs a dragged PieceItem with an isDragOver flag and passes 19 to its base class.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class DropInLayout(val dragItem: PieceItem, val isDragOver: Boolean) :
    ccjpvt3g_2(19)
