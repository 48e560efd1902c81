/*
 * Wraps a child node and routes each event according to mode. In mode 0, getScaleFor, onEnter,
 * pieceIndexAt, onRelease, dragTo and onDrop go to the child, while down, drag, cancel and end
 * fall back to the base no-ops. In mode 1, every hook goes to the child except pieceIndexAt, which
 * returns -1. Any other mode uses the base hooks, except dragTo, which pans the layer itself: it
 * clamps the accumulated offset to the play area and publishes it through playState.layerOffset.
 * When the child is missing, forwarded hooks do nothing, getScaleFor returns 1f, pieceIndexAt
 * returns -1 and dragTo returns DragResult.Normal.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope

class ChainedState(
    playState: DragController,
    source: DragSource,
    margin: Float,
    defaultsMask: Int,
    val mode: Int
) : BaseState(
    playState,
    source,
    // Bit 8 of defaultsMask selects the default margin instead of the given one.
    margin = if ((defaultsMask and 8) != 0) 2f else margin
) {

    override fun onDrag(coroutineScope: CoroutineScope, point: Offset, dragAmount: Offset, distance: Float) {
        when (mode) {
            1 -> child?.onDrag(coroutineScope, point, dragAmount, distance)
            else -> super.onDrag(coroutineScope, point, dragAmount, distance)
        }
    }

    override fun onDown(coroutineScope: CoroutineScope, point: Offset) {
        when (mode) {
            1 -> child?.onDown(coroutineScope, point)
            else -> super.onDown(coroutineScope, point)
        }
    }

    override fun getScaleFor(pieceItem: PieceItem): Float {
        return when (mode) {
            // Without a child this returns 1f, not this node's own scale as the base version
            // would.
            0, 1 -> child?.getScaleFor(pieceItem) ?: 1f
            else -> super.getScaleFor(pieceItem)
        }
    }

    override fun onEnter(coroutineScope: CoroutineScope, point: Offset) {
        when (mode) {
            0, 1 -> child?.onEnter(coroutineScope, point)
            else -> super.onEnter(coroutineScope, point)
        }
    }

    override fun pieceIndexAt(point: Offset): Int {
        return when (mode) {
            0 -> child?.pieceIndexAt(point) ?: -1
            else -> super.pieceIndexAt(point)
        }
    }

    override fun onRelease(coroutineScope: CoroutineScope, point: Offset) {
        when (mode) {
            0, 1 -> child?.onRelease(coroutineScope, point)
            else -> super.onRelease(coroutineScope, point)
        }
    }

    override fun onCancel(coroutineScope: CoroutineScope) {
        when (mode) {
            1 -> child?.onCancel(coroutineScope)
            else -> super.onCancel(coroutineScope)
        }
    }

    override fun dragTo(coroutineScope: CoroutineScope, point: Offset, dragAmount: Offset): DragResult {
        when (mode) {
            0, 1 -> {
                // A missing child falls back to the base result, DragResult.Normal.
                return child?.dragTo(coroutineScope, point, dragAmount)
                    ?: super.dragTo(coroutineScope, point, dragAmount)
            }
            else -> {
                // dragAmount is added to the stored dragOffset, so each call receives a delta and
                // the running total lives in dragOffset.
                val computedOffsetX = dragAmount.x + dragOffset.x
                val computedOffsetY = dragAmount.y + dragOffset.y
                val left = position.x + computedOffsetX
                val top = position.y + computedOffsetY
                // Limits that keep the layer within the play area, partly off-screen allowed.
                val minX = 0.0f - size.width / 2f
                // Horizontal and top limits let half the layer go off-screen, but maxY subtracts
                // the full height, so the bottom edge stays inside. Example: size 200x100 in a
                // 1000x800 area gives x in -100..900 and y in -50..700.
                val maxX = playState.lastUpdate.width.toFloat() - size.width / 2f
                val minY = 0.0f - size.height / 2f
                val maxY = playState.lastUpdate.height.toFloat() - size.height

                val newOffsetX: Float
                val newOffsetY: Float
                // A clamped axis stores the offset that puts the edge exactly on the limit; with
                // position.x 50 and a computed left of -150, minX -100 gives newOffsetX -150.
                if (left < minX) {
                    newOffsetX = minX - position.x
                } else if (left > maxX) {
                    newOffsetX = maxX - position.x
                } else {
                    newOffsetX = computedOffsetX
                }

                if (top < minY) {
                    newOffsetY = minY - position.y
                } else if (top > maxY) {
                    newOffsetY = maxY - position.y
                } else {
                    newOffsetY = computedOffsetY
                }

                // dragOffset keeps the float value, while the published layer offset truncates
                // each axis toward zero.
                dragOffset = Offset(newOffsetX, newOffsetY)
                val intOffset = IntOffset(newOffsetX.toInt(), newOffsetY.toInt())
                playState.layerOffset.value = intOffset
                return DragResult.DragInside
            }
        }
    }

    override fun onDrop(
        coroutineScope: CoroutineScope,
        dropItem: PieceItem,
        point: Offset,
        anchor: Offset,
        distance: Int
    ) {
        when (mode) {
            0, 1 -> child?.onDrop(coroutineScope, dropItem, point, anchor, distance)
            else -> super.onDrop(coroutineScope, dropItem, point, anchor, distance)
        }
    }

    override fun onEnd(coroutineScope: CoroutineScope) {
        when (mode) {
            1 -> child?.onEnd(coroutineScope)
            else -> super.onEnd(coroutineScope)
        }
    }
}
