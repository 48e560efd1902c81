/*
 * Records the piece a drag started on and whether that drag started in the layout.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class DragStart(val dragItem: PieceItem, val isLayout: Boolean) : ccjpvt3g_2(19)
