/*
 * Models a drag target as a node with a position, size, scale and drag offset, and keeps a
 * hit-test rectangle in bounds that is derived from those values. Nodes link to each other through
 * parent and child. Subclasses override the event hooks (down, drag, enter, release, cancel, drop,
 * end), which do nothing here, and the query hooks, which return -1, null or the node's own scale
 * by default. setSizeAndPosition resets the drag state and recomputes bounds only when the
 * laid-out size or position really changes. hitTest reads bounds as they stand, so updateBounds
 * must run after position, dragOffset or scale change.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.compose.Rect2
import app.ui.compose.contains
import app.ui.compose.setFromOffsetAndSize
import util.isNearlyEqual

abstract class BaseState(
    val playState: DragController,
    val source: DragSource,
    val priority: Float = 1f,
    val margin: Float = 2f
) {
    var parent: BaseState? = null
    var child: BaseState? = null
    var position: Offset = Offset.Zero
    var size: Size = Size.Zero
    /**
     * Filled in place by updateBounds and read by hitTest, so it holds whatever the last
     * updateBounds call produced.
     */
    val bounds: Rect2 = Rect2()
    var scale: Float = 1f
    var dragOffset: Offset = Offset.Zero
    /**
     * Scratch rectangle that hitTest overwrites on every call that has a margin, so no new
     * rectangle is allocated per test.
     */
    val tempRect = Rect2()

    open fun updateBounds() {
        // The drag offset is scaled before it is subtracted: position (100,50), dragOffset (10,0)
        // and scale 2 give an origin of (80,50).
        val adjustedPos = position - dragOffset * scale
        bounds.setFromOffsetAndSize(adjustedPos, size, scale)
    }

    /**
     * Tests whether [point] lies inside the bounds. A non-zero [extraMargin] first insets
     * the bounds by its x on the left and right and by its y on the top and bottom.
     */
    open fun hitTest(point: Offset, extraMargin: Offset): Boolean {
        // A positive margin shrinks the accepted area and a negative one grows it; for example,
        // bounds 0..100 with margin (10,0) move the x edges to 10 and 90.
        return if (extraMargin != Offset.Zero) {
            tempRect.left = bounds.left + extraMargin.x
            tempRect.top = bounds.top + extraMargin.y
            tempRect.right = bounds.right - extraMargin.x
            tempRect.bottom = bounds.bottom - extraMargin.y
            tempRect.contains(point)
        } else {
            bounds.contains(point)
        }
    }

    open fun onDown(coroutineScope: CoroutineScope, point: Offset) {}

    open fun onDrag(coroutineScope: CoroutineScope, point: Offset, dragAmount: Offset, distance: Float) {}

    open fun onEnter(coroutineScope: CoroutineScope, point: Offset) {}

    open fun onRelease(coroutineScope: CoroutineScope, point: Offset) {}

    open fun onCancel(coroutineScope: CoroutineScope) { }

    open fun dragTo(coroutineScope: CoroutineScope, point: Offset, dragAmount: Offset): DragResult {
        return DragResult.Normal
    }

    open fun pieceIndexAt(point: Offset): Int {
        return -1
    }

    open fun offsetOf(item: PieceItem, whichIndex: Int): Offset? {
        return null
    }

    open fun onDrop(
        coroutineScope: CoroutineScope,
        dropItem: PieceItem,
        point: Offset,
        anchor: Offset,
        distance: Int
    ) {
    }

    open fun onEnd(coroutineScope: CoroutineScope) {}

    open fun getScaleFor(pieceItem: PieceItem): Float = scale

    fun setSizeAndPosition(coordinate: IntSize, currentOffset: Offset) {
        // Width and height are truncated to whole pixels for the comparison, and positions allow a
        // 0.0001 tolerance, so float noise from layout does not reset a drag in progress.
        if (coordinate.width != size.width.toInt()
            || coordinate.height != size.height.toInt()
            || !isNearlyEqual(currentOffset.x, position.x, 0.0001f)
            || !isNearlyEqual(currentOffset.y, position.y, 0.0001f)
        ) {
            // A real layout change drops any current drag offset and scale before bounds are
            // rebuilt.
            dragOffset = Offset.Zero
            scale = 1f
            size = Size(coordinate.width.toFloat(), coordinate.height.toFloat())
            position = Offset(currentOffset.x, currentOffset.y)
            updateBounds()
        }
    }

    companion object {
        @JvmStatic
        fun startShimmer(coroutineScope: CoroutineScope, pieceItem: PieceItem) {
            pieceItem.enableShimmer()
            // The blink action runs on the main dispatcher in the caller's scope, so it stops when
            // that scope is cancelled.
            coroutineScope.launch(Dispatchers.Main, block = PieceBlinkAction(pieceItem))
        }
    }
}
