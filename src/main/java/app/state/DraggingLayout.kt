/*
 * Reports a piece dragged over the layout, the index it would go into, and whether it is over the
 * layout.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class DraggingLayout(
    val dragItem: PieceItem,
    val intoIndex: Int,
    val isDragOver: Boolean
) : ccjpvt3g_2(19)
