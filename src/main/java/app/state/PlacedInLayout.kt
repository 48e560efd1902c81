/*
 * Names the piece placed in the layout and whether a sound should play for it.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class PlacedInLayout(val placedItem: PieceItem, val playSound: Boolean) : ccjpvt3g_2(19)
