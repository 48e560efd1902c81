/*
 * Holds one piece's overlay as three Compose snapshot states, so a graphics layer reading them
 * redraws when they change. reset empties all three, and a null piece makes the renderer skip the
 * item. equals and hashCode use the state holders' own equals and hashCode rather than reading
 * each .value.
 */
package app.ui.offset

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

import com.renleria.puzzle.game.core.PieceItem

/**
 * 오버레이 아이템 데이터 클래스
 */

class OverlayItem{
  @JvmField val scale:MutableState<Offset> = mutableStateOf(Offset.Zero)
  @JvmField val translate:MutableState<Offset> = mutableStateOf(Offset.Zero)
  @JvmField val pieceItem:MutableState<PieceItem?> = mutableStateOf<PieceItem?>(null)
  /**
   * A zero scale also draws a piece at zero size, so a reset item stays invisible even if a piece
   * is set before its scale.
   */
  fun reset() {
    pieceItem.value=null
    scale.value=Offset.Zero
    translate.value=Offset.Zero
  }
  override fun equals(other:Any?):Boolean {
    if (this===other) {
      return true
    }
    if (other !is OverlayItem) {
      return false
    }
    if (scale!=other.scale) {
      return false
    }
    if (translate!=other.translate) {
      return false
    }
    if (pieceItem!=other.pieceItem) {
      return false
    }
    return true
  }
  override fun hashCode():Int {
    val i=scale.hashCode()*31
    val i1=(translate.hashCode()+i)*31
    return pieceItem.hashCode()+i1
  }
  override fun toString():String {
    return "OverlayerItem(scale="+scale+", translate="+translate+", pieceItem="+pieceItem+")"
  }
}
