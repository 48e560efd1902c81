/*
 * Pans and pinch-zooms a scrollable container of puzzle pieces, hands a touched piece to the
 * shared drag layer, and takes pieces dropped back into it. Gesture callbacks change scale and
 * dragOffset, then call updateBounds, which writes zoom and offset to playState. settle pulls
 * content that has moved past the parent's edges back inside, at once while panning or animated on
 * enter and end. Each callback that moves content first calls cancelAnimation, so a running settle
 * never fights the gesture. A drop either slides the piece back inside, animates it home, or
 * starts a group merge with nearby joinable pieces.
 */
package app.puzzle.drag

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

import app.state.BringTopZOrder
import app.ui.compose.ActionHandler
import app.state.DragStart
import app.state.TapInLayout

import jigsaw.loader.DragState

import java.util.ArrayList

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContainerDragHandler(
    playState: DragController,
    originX: Float,
    originY: Float,
    private val pieceSpacing: Float,
    private val snapDistance: Float
) : BaseState(playState, DragSource.Content, originX, originY) {

    /**
     * Only read in onDrop, where dragOffset2 * scale moves the top drop boundary down.
     */
    var dragOffset2 = 0f
    /**
     * Piece handed to the drag layer by onRelease. While it is set, dragTo forwards movement to
     * the drag layer instead of panning, and onEnter clears it.
     */
    private var selectedItem: ItemState? = null
    /**
     * Later entries count as on top, because findItemAt scans from the end and addItem appends.
     */
    val items = ArrayList<ItemState>()
    /**
     * Null until the first frame of a settle animation, so cancelAnimation also cancels settleJob.
     */
    var animationScope: AnimationScope<Float, *>? = null
    private var settleJob: Job? = null

    /**
     * Scaled space left below the container inside the parent, or inside itself with no parent.
     * For example, parent height 1000, position.y 100, height 800 and scale 1 give 100.
     */
    private fun getMaxScrollRange(): Float =
        ((parent?.size ?: size).height - position.y - size.height) * scale

    private fun getScaledOffset(): Float = position.y * scale
    /**
     * Tests the content's vertical extent against the band from minPos to maxPos. Taller content
     * is past the start when a gap opens above it. Shorter content is past the start when it lies
     * above the band. For example, with a band of 100 to 900 and content 1200 tall, top 150
     * returns true.
     */
    private fun isPastStart(): Boolean {
        val minPos = getScaledOffset()
        val maxPos = (parent?.size ?: size).height - getMaxScrollRange()
        val maxDraggableRange = maxPos - minPos
        val contentHeight = bounds.bottom - bounds.top

        return if (contentHeight > maxDraggableRange) {
            bounds.top > minPos
        } else {
            bounds.bottom < maxPos && bounds.top < minPos
        }
    }

    /**
     * Mirror of isPastStart: taller content is past the end when its bottom rises above maxPos,
     * and shorter content when it sits below the band.
     */
    private fun isPastEnd(): Boolean {
        val minPos = getScaledOffset()
        val maxPos = (parent?.size ?: size).height - getMaxScrollRange()
        val maxDraggableRange = maxPos - minPos
        val contentHeight = bounds.bottom - bounds.top

        return if (contentHeight > maxDraggableRange) {
            bounds.bottom < maxPos
        } else {
            bounds.top > minPos && bounds.bottom > maxPos
        }
    }

    private fun cancelAnimation() {
        animationScope?.takeIf { it.isRunning }?.cancelAnimation()
        animationScope = null
        settleJob?.cancel()
        settleJob = null
    }

    /**
     * Touching empty space does nothing. Only the Content and Container sources report the tap.
     */
    override fun onDown(coroutineScope: CoroutineScope, point: Offset) {
        val item = findItemAt(point) ?: return
        if (source == DragSource.Content || source == DragSource.Container) {
            playState.viewModel.handleIntent(TapInLayout(item.item))
        }
    }

    override fun onDrag(
        coroutineScope: CoroutineScope,
        point: Offset,
        dragAmount: Offset,
        zoom: Float
    ) {
        cancelAnimation()
        val oldScale = scale
        // priority and margin act as the lower and upper scale limits. coerceIn throws if priority
        // exceeds margin.
        scale = (scale * zoom).coerceIn(priority, margin)

        // Keep the content under the gesture point fixed while zooming.
        val p = point - position
        // Worked example: oldScale 1, zoom 2, p (100, 0) and no drag give dragOffset.x + 100 − 50,
        // a shift of +50.
        dragOffset = (dragOffset + p / oldScale) - (p / scale + dragAmount / oldScale)
        updateBounds()
    }

    /**
     * With a selected piece, the move goes to the drag layer in parent coordinates and its result
     * is returned. Otherwise the content pans, and any axis that is already at an edge is zeroed.
     */
    override fun dragTo(
        coroutineScope: CoroutineScope,
        transform: Offset,
        dragAmount: Offset
    ): DragResult {
        cancelAnimation()

        selectedItem?.let {
            return playState.dragLayer.moveDrag(
                pieceItem = it.item,
                source = source,
                position = (parent?.position ?: Offset.Zero) + transform,
                offset = dragAmount
            )
        }

        var dragDirectionX = dragAmount.x
        var dragDirectionY = dragAmount.y

        var atBoundary = false

        // Only the edge the content moves toward is checked. Upward drags test the end and
        // downward drags test the start.
        when {
            dragAmount.y > 0f -> atBoundary = isPastStart()
            else ->  atBoundary = isPastEnd()
        }

        if (atBoundary) dragDirectionY = 0f

        // A left drag stops when the right edge is already at or inside the right border. A right
        // drag stops when the left edge is at or past the left border.
        if (dragAmount.x < 0f) {
            if (bounds.right <= (parent?.size ?: size).width - position.x * scale) {
                atBoundary = true
                dragDirectionX = 0f
            }
        } else if (bounds.left >= position.x * scale) {
            atBoundary = true
            dragDirectionX = 0f
        }

        // Dividing by scale turns screen pixels into content units. For example, a 20 px drag at
        // scale 2 moves dragOffset by 10.
        dragOffset -= if (atBoundary) {
            Offset(dragDirectionX, dragDirectionY) / scale
        } else {
            dragAmount / scale
        }

        updateBounds()
        // The non-animated settle snaps any overshoot back in the same step, so panning never
        // leaves content past an edge.
        settle(coroutineScope, false)

        return DragResult.DragInside
    }


    /**
     * Picks a target left and top, runs the horizontal checks first and then isPastStart and
     * isPastEnd, and keeps the current edge on an axis that is within bounds. An animation runs
     * only when something overshoots and animate is true. Every other case sets the offset
     * directly.
     */
    private fun settle(scope: CoroutineScope, animate: Boolean) {
        cancelAnimation()

        val startLeft = bounds.left
        val startTop = bounds.top

        val borderLeft = position.x * scale
        val borderRight = (parent?.size ?: size).width - position.x * scale
        val minDragY = getScaledOffset()
        val maxDragY = (parent?.size ?: size).height - getMaxScrollRange()

        var targetLeft = borderLeft

        var isOverDragged = false
        if (bounds.left > borderLeft) {
            isOverDragged = true
        } else if (bounds.right < borderRight) {
            isOverDragged = true
            // Aligns the right edge to the border. For example, borderRight 1000 and content width
            // 1200 give targetLeft −200.
            targetLeft = borderRight - (bounds.right - bounds.left)
        } else {
            targetLeft = startLeft
        }

        var targetTop = minDragY

        when {
            isPastStart() -> {
                isOverDragged = true
            }
            isPastEnd() -> {
                targetTop = maxDragY - (bounds.bottom - bounds.top)
                isOverDragged = true
            }
            else -> {
                targetTop = startTop
            }
        }

        if (isOverDragged && animate) {
            // Animates a fraction from 0 to 1. Each frame applies only the step since the last
            // frame, tracked by xLast and yLast. For example, deltaX 40 moves 20 by value 0.5 and
            // another 20 by 1.
            val vState = AnimationState(0f, 0f)

            val deltaX = targetLeft - startLeft
            val deltaY = targetTop - startTop
            var xLast = 0f
            var yLast = 0f

            settleJob = scope.launch {
                vState.animateTo(1f) {
                    // animationScope is set only once the first frame arrives. A cancel before
                    // then stops the animation through its job.
                    animationScope = this
                    val x = deltaX * value
                    val y = deltaY * value
                    dragOffset -= Offset(x - xLast, y - yLast) / scale
                    xLast = x
                    yLast = y
                    updateBounds()
                }
            }
        } else {
            // Sets the offset from the target directly, with left at position.x − dragOffset.x ·
            // scale.
            dragOffset = Offset(
                (position.x - targetLeft) / scale,
                (position.y - targetTop) / scale
            )
            updateBounds()
        }
    }

    /**
     * Hit testing follows the parent's area when there is a parent.
     */
    override fun hitTest(point: Offset, dragAmount: Offset): Boolean =
        parent?.hitTest(point, dragAmount) ?: super.hitTest(point, dragAmount)

    /**
     * Returns any held piece to the drag layer, then eases the content back inside its edges.
     */
    override fun onEnter(coroutineScope: CoroutineScope, point: Offset) {
        selectedItem?.let { playState.dragLayer.release(source, it.item) }
        selectedItem = null
        settle(coroutineScope, true)
    }

    /**
     * A placeholder under the point returns early and leaves selectedItem as it was. A miss sets
     * selectedItem to null and starts no drag.
     */
    override fun onRelease(coroutineScope: CoroutineScope, point: Offset) {
        cancelAnimation()
        val hitItem = findItemAt(point)
        if (hitItem?.item?.isPlaceHolder == true) return

        selectedItem = hitItem
        hitItem?.let {
            val index = items.indexOf(it)
            val parentPos = parent?.position ?: Offset.Zero

            playState.dragLayer.startDrag(
                source = source,
                pieceItem = it.item,
                index = index,
                position = Offset(parentPos.x + it.bounds.left, parentPos.y + it.bounds.top),
                s = (it.bounds.right - it.bounds.left) / it.item.sWidth * it.scale
            )

            playState.viewModel.handleIntent(DragStart(it.item, isLayout = true))
        }
    }

    /**
     * First pass: the topmost draggable piece that is hit directly wins. If none is hit, a second
     * pass keeps the last candidate whose hitDistance is non-negative, passing the best distance
     * so far (−1 means none yet). Returns null when nothing qualifies.
     */
    private fun findItemAt(point: Offset): ItemState? {
        var bestHit: ItemState? = null

        for (i in items.indices.reversed()) {
            val candidate = items[i]

            if ( !candidate.item.canDrag() ) continue

            // Refreshes bounds before each test so the hit uses the current scale and offset.
            candidate.updateBounds()

            if (candidate.hitDistance(point, -1f, true) >= 0f) {
                bestHit = candidate
                break
            }
        }

        if (bestHit == null) {
            var minDistance = -1f

            for (i in items.indices.reversed()) {
                val candidate = items[i]

                if ( !candidate.item.canDrag() ) continue

                candidate.updateBounds()

                val distance = candidate.hitDistance(point, minDistance, false)

                if (distance >= 0f) {
                    minDistance = distance
                    bestHit = candidate
                }
            }
        }

        return bestHit
    }

    /**
     * Besides recomputing bounds, writes the current scale and offset into playState's zoom and
     * dragOffset holders.
     */
    override fun updateBounds() {
        super.updateBounds()
        val s = scale
        playState.zoom.floatValue = s
        playState.dragOffset.value = dragOffset.copy()
    }

    /**
     * Wraps the piece in an ItemState owned by this container and places it at the piece's left
     * and top with its own size. Because it is appended, the new item is on top.
     */
    fun addItem(pieceItem: PieceItem): ItemState {
        pieceItem.enableStateOffset()
        val state = ItemState(
            playState = playState,
            item = pieceItem,
            snapDistance = snapDistance,
            padding = pieceSpacing,
            margin = margin
        )
        pieceItem.updateScale(playState.scale)
        items.add(state)
        state.parent = this

        val left = pieceItem.left.toFloat()
        val top = pieceItem.top.toFloat()
        state.setSizeAndPosition(IntSize(pieceItem.width, pieceItem.height), Offset(left, top))
        return state
    }

    override fun onCancel(coroutineScope: CoroutineScope) {
        cancelAnimation()
    }

    /**
     * Combines the container's zoom with the board's scale.
     */
    override fun getScaleFor(pieceItem: PieceItem): Float = scale * playState.scale

    /**
     * Resets the dropped piece, adds it as the top item and shifts it by dragAmount less the
     * parent position. The outcomes are tried in order: slide back inside, snap home, then join
     * neighbours. The first one that applies returns.
     */
    override fun onDrop(coroutineScope: CoroutineScope, dropItem: PieceItem, transform: Offset, dragAmount: Offset, zoom: Int) {
        dropItem.apply {
            updatePlace(2)
            updateDragState(DragState.Normal)
            updateScale(playState.scale)
        }

        val targetItem = addItem(dropItem)
        targetItem.dragBy(dragAmount - (parent?.position ?: Offset.Zero))

        val boundaryStart = bounds.left - position.x * scale
        val boundaryEnd   = bounds.right + position.x * scale
        val boundaryTop   = bounds.top    - (getScaledOffset() - dragOffset2 * scale)
        val boundaryBottom = bounds.bottom + getMaxScrollRange()

        val startLeft = targetItem.bounds.left
        val startTop = targetItem.bounds.top
        var targetLeft  = startLeft
        var targetTop   = startTop

        val parentScale = targetItem.parent?.scale ?: 1f
        // A piece must keep a neighbour's width inside each edge. For example, boundaryStart 0,
        // rightItemWidth 30 and scale 1 give minLeft 30. A piece 50 wide with right edge 10 then
        // moves to targetLeft −20.
        val minLeft  = boundaryStart + dropItem.rightItemWidth * parentScale
        val maxRight = boundaryEnd   - dropItem.leftItemWidth * parentScale
        val minTop    = boundaryTop   + dropItem.bottomItemHeight * parentScale
        val maxBottom = boundaryBottom - dropItem.topItemHeight * parentScale

        var adjusted = false

        if (targetItem.bounds.right < minLeft) {
            adjusted = true
            targetLeft = minLeft - (targetItem.bounds.right - targetItem.bounds.left)
        }

        else if (targetItem.bounds.left > maxRight) {
            adjusted = true
            targetLeft = maxRight
        }

        if (targetItem.bounds.bottom < minTop) {
            adjusted = true
            targetTop = minTop - (targetItem.bounds.bottom - targetItem.bounds.top)
        }

        else if (targetItem.bounds.top > maxBottom) {
            adjusted = true
            targetTop = maxBottom
        }

        if (adjusted) {
            // inProcessing stays true while the piece slides, and the join loop below skips busy
            // pieces.
            dropItem.inProcessing = true
            // Slide the dropped piece back inside the container.
            coroutineScope.launch(Dispatchers.Main) {
                AnimationState(0f).animateTo(1f) {
                    val left = startLeft + (targetLeft - startLeft) * value
                    val top = startTop + (targetTop - startTop) * value
                    targetItem.dragBy(Offset(left - targetItem.bounds.left, top - targetItem.bounds.top))
                }

                dropItem.inProcessing = false
            }
        }

        if (adjusted) return

        val snapScale = targetItem.parent?.scale ?: 1f
        // Distance from the home position in screen units, compared against snapDistance.
        val dx = dropItem.offsetX * snapScale
        val dy = dropItem.offsetY * snapScale

        // Close enough to its home position and either a border piece or next to an already joined neighbour.
        if (abs(dx) <= targetItem.snapDistance && abs(dy) <= targetItem.snapDistance &&
            (dropItem.isBorder || dropItem.joinIndexList.any { targetItem.findPieceByIndex(it) != null })
        ) {
            val offsetX = dropItem.offsetX
            val offsetY = dropItem.offsetY
            dropItem.inProcessing = true
            coroutineScope.launch(Dispatchers.Main) {
                AnimationState(1f).animateTo(0f) {
                    dropItem.updateOffset((offsetX * value).toInt(), (offsetY * value).toInt())
                    targetItem.updateBounds()
                }
                // Home reached: the piece is placed as PieceSnapJob ends (this also clears inProcessing).
                ActionHandler(2, targetItem, coroutineScope)()
            }
            return
        }

        // Candidates skip busy, placed or grouped pieces, the dropped piece itself, and any piece
        // that checkJoin rejects. Distances are measured between offsets.
        val toSnap = ArrayList<ItemState>()
        for (item in items) {
            if (item.item.inProcessing || item.item.isPlaced || item.item.parent != null) continue
            if (dropItem.index == item.item.index || !item.item.checkJoin(dropItem)) continue

            val distance = hypot(
                (item.item.offsetX - dropItem.offsetX).toFloat(),
                (item.item.offsetY - dropItem.offsetY).toFloat()
            )
            // columns holds the board's cell size in pixels (AspectRatioMeasurePolicy): 172 gives
            // a join radius of 60.2 offset units. Without it the radius falls back to snapDistance.
            val limit = if (item.playState.columns > 0) item.playState.columns * 0.35f else item.snapDistance

            if (distance < limit) {
                toSnap.add(item)
            }
        }
        if (toSnap.isEmpty()) return

        dropItem.inProcessing = true

        val piecesToAnimate = toSnap.map { it.item }
        for (piece in piecesToAnimate) {
            piece.inProcessing = true
        }
        playState.viewModel.handleIntent(BringTopZOrder(ArrayList(piecesToAnimate)))
        // With exactly one candidate, that candidate becomes the anchor and the dropped piece
        // moves in its place. With several, the dropped piece is the anchor. Every piece in toSnap
        // animates toward the anchor's offset.
        val anchor = if (toSnap.size > 1) targetItem else toSnap[0]
        if (anchor != targetItem) {
            toSnap.remove(anchor)
            toSnap.add(targetItem)
        }

        val animations = ArrayList(toSnap.map {
            PieceDragState(it, anchor.item.offsetX.toFloat(), anchor.item.offsetY.toFloat())
        })

        // The joinable pieces slide onto the anchor's offset, then all are merged into one group
        // (GroupMergeLambda), which releases them.
        val anchorRef = Ref.ObjectRef<ItemState>()
        // Passes the anchor to GroupMergeAction inside a mutable holder.
        anchorRef.element = anchor
        coroutineScope.launch(block = GroupMergeAction(this, coroutineScope, toSnap, anchorRef, animations))
    }

    /**
     * Puts a merged group on the board in place of its members: their single items leave, the
     * group gets its own item.
     */
    fun addGroup(coroutineScope: CoroutineScope, group: PieceGroup) {
        // Removes a state when its index matches any group member or its piece already belongs to
        // this group by identity. The group is then appended on top.
        items.removeAll { state -> group.pieceList.any { it.index == state.item.index } || state.item.parent === group }
        addItem(group)
    }

    /**
     * When the gesture ends, any overshoot eases back inside with an animation.
     */
    override fun onEnd(coroutineScope: CoroutineScope) {
        settle(coroutineScope, true)
    }
}
