/*
 * Holds one PieceItem and passes 19 to its base class. toString prints the item under the name
 * ShowPlayGuide.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class ShowPlayGuide2(val guideItem: PieceItem) :
    ccjpvt3g_2(19) {
    override fun toString(): String = "ShowPlayGuide(guideItem=$guideItem)"
}
