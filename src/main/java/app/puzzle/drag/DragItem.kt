/*
 * Holds the state of one overlay item while it is dragged: where it started, the touch point, how
 * far it trails that point, the drag result and a target index.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.ui.offset.OverlayItem

/**
 * intoIndex starts at -1, which no list position uses.
 */
data class DragItem(
    val item: OverlayItem = OverlayItem(),
    //item 开始位置的偏移
    val startOffset: Offset = Offset.Zero,
    //item 拖动的位置
    @get:JvmName("getTouchPosition") @set:JvmName("setTouchPosition")
    var touchPosition: Offset = Offset.Zero,
    //item 跟随拖动点的偏移
    @get:JvmName("getDistTouchOffset") @set:JvmName("setDistTouchOffset")
    var distTouchOffset: Offset = Offset.Zero,

    var state: DragResult = DragResult.Normal,
    val dragPadding: Offset = Offset.Zero,
    var intoIndex: Int = -1,
    @JvmField
    var isAnimating: Boolean = false
) {


}
