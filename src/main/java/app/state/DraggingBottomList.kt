/*
 * Reports a piece dragged over the bottom list, the index it would go into, and whether it is over
 * the list.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class DraggingBottomList(
    val dragItem: PieceItem,
    val intoIndex: Int,
    val isDragOver: Boolean
) : ccjpvt3g_2(19)
