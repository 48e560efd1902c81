/*
 * Represents one puzzle piece, or one group of pieces, as a drag node placed inside a parent whose
 * position, dragOffset and scale map board coordinates to screen coordinates. updateBounds
 * rebuilds position, size and the screen rectangle from the item's left, top, size and offsets.
 * dragBy inverts that mapping to turn a screen point into a new item offset. hitDistance scores
 * how close a point is to the piece, or to a member of a group, for picking. findPieceByIndex
 * searches the placed items of a ContainerDragHandler parent.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import app.ui.compose.Rect2
import app.ui.compose.contains
import app.ui.compose.setFromOffsetAndSize

class ItemState(
    playState: DragController,
    val item: PieceItem,
    snapDistance: Float,
    padding: Float,
    margin: Float
) : BaseState(
    playState,
    DragSource.Item,
    margin = margin
) {
    /** How near its home (in board pixels) a dropped piece snaps into place. */
    val snapDistance = snapDistance
    /**
     * Amount by which hitDistance enlarges the hit rectangle on every side when exact bounds are
     * not requested.
     */
    val padding = padding

    /**
     * Solves updateBounds' formula for the item offset so the bounds origin lands on dragAmount.
     * Example: parent position (100,0), dragOffset (10,0) and scale 2 give parentOffset (80,0);
     * with position (20,0) and dragAmount (200,0), the offset is (200-40-80)/2 = 40, and
     * updateBounds maps it back to 80+40+80 = 200.
     */
    fun dragBy(dragAmount: Offset) {
        val parentNode = parent
        val scale: Float
        val parentOffset: Offset

        if (parentNode != null) {
            scale = parentNode.scale
            parentOffset = parentNode.position - parentNode.dragOffset * scale
        } else {
            scale = 1.0f
            parentOffset = Offset.Zero
        }

        val pos = position
        val offset = (dragAmount - pos * scale - parentOffset) / scale
        // The offset is truncated to whole units, so the fractional part of the drag is lost.
        item.updateOffset(offset.x.toInt(), offset.y.toInt())
        updateBounds()
    }

    fun findPieceByIndex(index: Int): PieceItem? {
        val parentNode = parent
        // Only a ContainerDragHandler parent exposes items to search; any other parent, or none,
        // yields null.
        if (parentNode !is ContainerDragHandler) {
            return null
        }

        for (itemNode in parentNode.items) {
            val pieceItem = itemNode.item
            if (!pieceItem.isPlaced) {
                continue
            }

            // A group is matched through its members' indices, and the first placed match in
            // parent order is returned.
            if (pieceItem is PieceGroup) {
                for (piece in pieceItem.pieceList) {
                    if (piece.index == index) {
                        return piece
                    }
                }
            } else {
                if (pieceItem.index == index) {
                    return pieceItem
                }
            }
        }
        return null
    }

    override fun updateBounds() {
        val currentItem = item
        val selfOffset = Offset(currentItem.left.toFloat(), currentItem.top.toFloat())
        val size = Size(currentItem.width.toFloat(), currentItem.height.toFloat())
        // Position and size are overwritten from the item on every call, so values set by
        // setSizeAndPosition do not persist for this node.
        position = selfOffset
        this.size = size

        val parentNode = parent
        val parentOffset = parentNode?.position ?: Offset.Zero
        val parentDragOffset = if (parentNode != null) parentNode.dragOffset * parentNode.scale else Offset.Zero
        val scale = parentNode?.scale ?: 1.0f

        // Both the item's position and its offset are scaled by the parent scale, while the
        // parent's own position is not.
        val offset = (parentOffset - parentDragOffset + selfOffset * scale) + Offset(currentItem.offsetX.toFloat(), currentItem.offsetY.toFloat()) * scale
        bounds.setFromOffsetAndSize(offset, size, scale)
    }

    /**
     * Returns the distance from the point to the center of the piece.
     * If the point is not contained within the piece's boundaries, returns -1.
     * @param point 点坐标
     * @param maxRadius 限制距离中心的最大半径
     * @param useExactBounds 是否使用精确边界（如果是，将检查点是否在拼图内，而不考虑边距）
     * @return 距离，或者 -1 如果没有匹配
     */
    fun hitDistance(point: Offset, maxRadius: Float, useExactBounds: Boolean): Float {
        val distance: Float
        // Exact mode skips the center distance entirely, so a hit on a plain piece scores 0.
        if (useExactBounds) {
            if (!bounds.contains(point)) {
                return -1f
            }
            distance = 0f
        } else {
            val paddedRect = Rect2()
            // Subtracting a negative padding on the right and bottom enlarges the rectangle;
            // bounds 0..100 with padding 5 become -5..105.
            paddedRect.left = bounds.left + (-padding)
            paddedRect.top = bounds.top + (-padding)
            paddedRect.right = bounds.right - (-padding)
            paddedRect.bottom = bounds.bottom - (-padding)

            if (!paddedRect.contains(point)) {
                return -1f
            }

            val center = Offset(
                bounds.left + (bounds.right - bounds.left) / 2f,
                bounds.top + (bounds.bottom - bounds.top) / 2f
            )
            distance = (point - center).getDistance()
            // A maxRadius of 0 or less turns off the radius limit.
            if (maxRadius > 0f && distance > maxRadius) {
                return -1f
            }
        }

        val currentItem = item
        // For a group, the checks above only filter, and the result comes from the first member
        // that matches, not from the nearest one.
        if (currentItem is PieceGroup) {
            val tempRect = Rect2()
            val parentScale = parent?.scale ?: 1.0f

            for (piece in currentItem.pieceList) {
                // Member rectangles are placed relative to the group's left and top and scaled by
                // the parent scale; a member 30 units right of the group at scale 2 starts 60
                // pixels right of bounds.left.
                val pieceLeft = bounds.left + (piece.left - currentItem.left) * parentScale
                val pieceTop = bounds.top + (piece.top - currentItem.top) * parentScale

                tempRect.left = 0f
                tempRect.top = 0f
                tempRect.right = 0f
                tempRect.bottom = 0f
                val pieceWidth = piece.width
                val pieceHeight = piece.height

                tempRect.left = pieceLeft
                tempRect.top = pieceTop
                tempRect.right = pieceLeft + pieceWidth * parentScale
                tempRect.bottom = pieceTop + pieceHeight * parentScale

                if (useExactBounds) {
                    if (tempRect.contains(point)) {
                        return 0f
                    }
                } else {
                    val pieceCenter = Offset(
                        pieceLeft + (tempRect.right - pieceLeft) / 2f,
                        pieceTop + (tempRect.bottom - pieceTop) / 2f
                    )
                    val pieceDistance = (point - pieceCenter).getDistance()
                    tempRect.left += -padding
                    tempRect.top += -padding
                    tempRect.right -= -padding
                    tempRect.bottom -= -padding
                    // The member test uses a strict less-than against maxRadius, while the group
                    // test above rejects only distances greater than it.
                    if (tempRect.contains(point) && (!(maxRadius > 0f) || pieceDistance < maxRadius)) {
                        return pieceDistance
                    }
                }
            }
            // A group whose outer rectangle matched but none of whose members matched still
            // returns -1.
            return -1f
        }

        // A plain piece returns 0 in exact mode, or the distance to its center otherwise.
        return distance
    }
}
