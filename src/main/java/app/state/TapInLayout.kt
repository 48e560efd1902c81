/*
 * Names the piece tapped in the layout; two values are equal only when their pieces are equal.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class TapInLayout(val tapItem: PieceItem) : ccjpvt3g_2(19)
