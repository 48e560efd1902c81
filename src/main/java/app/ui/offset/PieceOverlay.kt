/*
 * Draws each overlay item that holds a piece as a box transformed by the item's scale and
 * translate states. Reading those states inside the graphicsLayer block lets later changes update
 * the transform.
 */
package app.ui.offset

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import app.puzzle.ui.PieceItemView
import app.window.WindowUtils

/**
 * Draws every overlay item that holds a piece, using its scale and translate.
 */
@Composable
fun render(itemList:androidx.compose.runtime.snapshots.SnapshotStateList<OverlayItem>) {
  if(itemList.isEmpty())return
  // Iterates over a copy, so changes to the list during this pass do not touch the loop.
  val copy=itemList.toList()
  copy.forEach { item->
    val pieceItem=item.pieceItem.value?:return@forEach
    Box(modifier=Modifier
      .wrapContentSize()
      .graphicsLayer {
        // Render piece with current overlay scale and translate (float -> build scale and offset)
        val scale=Offset(item.scale.value.x, item.scale.value.y)
        // Scale components map straight to layer scale; a zero scale draws the piece at zero size.
        this.scaleX=scale.x
        this.scaleY=scale.y
        val off=Offset(item.translate.value.x,item.translate.value.y)
        this.translationX=off.x
        this.translationY=off.y
        // The origin is the top-left corner, so scaling keeps that corner fixed and translate
        // places it.
        this.transformOrigin=androidx.compose.ui.graphics.TransformOrigin(0f,0f)
      },
      contentAlignment=Alignment.Center){
      // Size is divided by font scale, e.g. sWidth 120 at fontScale 1.2 gives 100.dp.
      PieceItemView(
        Modifier.size((pieceItem.sWidth/WindowUtils.fontScale).dp,
          (pieceItem.sHeight/WindowUtils.fontScale).dp),
        pieceItem,
        false
      )
    }
  }
}
