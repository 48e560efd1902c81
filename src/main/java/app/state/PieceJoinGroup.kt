/*
 * Pairs the newly formed PieceGroup with the mutable list of pieces it came from; equality and
 * copy cover both fields together.
 */
package app.state

import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2
import java.util.ArrayList

data class PieceJoinGroup(val newGroup: PieceGroup, val oldList: ArrayList<PieceItem>) :
    ccjpvt3g_2(19)
