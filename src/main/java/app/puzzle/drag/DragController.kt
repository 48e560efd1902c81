/*
 * Routes drag gestures from several screen regions to one handler per DragSource, and builds the
 * floating overlay for a picked piece. getHandler creates each handler lazily and caches it in
 * handlers, so every entry point and createDragOverlay share one instance per source. The three
 * gesture methods unpack the packed pointer positions and forward them to the handler's onRelease,
 * dragTo or onEnter. createDragOverlay reads layout data from the Content and BottomList handlers
 * to place an OverlayItem where the piece currently sits on screen.
 */
package app.puzzle.drag

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import app.jigsaw.detail.PictureGameViewModel
import jigsaw.loader.DragState
import app.ui.offset.OverlayItem
import app.window.WindowUtils
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope

class DragController(
    val viewModel: PictureGameViewModel,
    val coroutineScope: CoroutineScope,
    val contentX: Float,
    val contentY: Float,
    val contentHeight: Float,
    val contentWidth: Float,
    val overlayerList: SnapshotStateList<OverlayItem>,
    dragLayerList: SnapshotStateList<OverlayItem>,
    dragItemSize: Float
) {

    /** Set while the bottom list scrolls; cleared once it can scroll no further (syncScrollState). */
    var isScrolling = false

    /** The screen y below the top bar (TopBarPositionCallback); no drag reads it yet. */
    var topLimit = 0f

    var scale = 1.0f
    var columns = 1
    var rows = 1

    /** The board's zoom and pan as published by the content handler. */
    val zoom = mutableFloatStateOf(1.0f)

    val dragOffset = mutableStateOf(Offset.Zero)

    /**
     * The drag layer is shifted down by the drag item size times the font scale, truncated to
     * whole pixels; for example, 60 × 1.15 gives 69.0.
     */
    val dragLayer = DragController2(viewModel, this, coroutineScope, dragLayerList, Offset(
        0f, (dragItemSize * WindowUtils.fontScale).toInt().toFloat()
    ))

    val layerOffset = mutableStateOf(IntOffset.Zero)

    /**
     * Holds one handler per source and is filled only by getHandler; the casts in
     * createDragOverlay rely on its fixed mapping of Content and BottomList.
     */
    val handlers = LinkedHashMap<DragSource, BaseState>()

    /** Size of the play area (PositionCallback); the viewer layer is kept inside it. */
    var lastUpdate = IntSize.Zero
    /**
     * Gates only dragMove, dropOn and hitTest; getHandler and createDragOverlay run whatever its
     * value.
     */
    var enabled: Boolean = true

    /** Told when the play area is shown or hidden (ShowHideCallbackEffect); none by default. */
    @JvmField
    var pieceDragController: app.puzzle.piece.PieceDragController? = null

    /** Told when a board gesture is cancelled or finished (StateCallback 2 and 3); none by default. */
    var dragController: app.puzzle.control.PieceDragController? = null

    /** True while a piece is dragged through the drag layer. */
    val dragging: Boolean
        get() = dragLayer.isDragging

    /**
     * The gesture entry points (DragPointerLambda, with offsets packed as Long): dragMove starts a
     * drag at the pressed point, hitTest moves it (point, then the move) and reports its phase,
     * dropOn ends it. While enabled is false they do nothing; hitTest then reports Normal.
     */
    fun dragMove(source: DragSource, offset: Long) {
        if (!enabled) {
            return
        }
        getHandler(source).onRelease(coroutineScope, unpacked(offset))
    }

    /**
     * The Long holds two floats, x in the first half and y in the second, as read by unpackFloat1
     * and unpackFloat2.
     */
    private fun unpacked(packed: Long) = Offset(unpackFloat1(packed), unpackFloat2(packed))

    /**
     * Returns null when the piece is in neither place, is not found among the handler's items or
     * pieces, or the list has no LazyListState.
     */
    fun createDragOverlay(item: PieceItem): OverlayItem? {
        when {
            item.inLayout() -> {
                // The drag state is set before the lookup, so it stays changed even when null is
                // returned.
                item.updateDragState(DragState.DragInside)
                val source = getHandler(DragSource.Content) as ContainerDragHandler
                val infoList = source.items
                val piece = infoList.firstOrNull { it.item == item }
                piece?.run {
                    val origX = source.position
                    val origPos =
                        Offset(origX.x + bounds.left, origX.y + bounds.top)
                    // The overlay scale is the drawn width divided by the piece's source width,
                    // times the ItemState's scale, and is used on both axes; for example, bounds
                    // 120 wide, sWidth 100 and scale 0.5 give 0.6.
                    val w = (bounds.right - bounds.left) / this.item.sWidth * this.scale
                    return OverlayItem().also {
                        it.scale.value = Offset(w, w)
                        it.translate.value = origPos
                        it.pieceItem.value = item
                    }
                }
            }

            item.inList() -> {
                item.updateDragState(DragState.DragOver)
                val source = getHandler(DragSource.BottomList) as PieceDragController
                val info = source.lazyListState
                if (info != null) {
                    // Finds the piece's position in the list by matching index fields, and leaves
                    // -1 when it is absent so that no overlay is made.
                    var index = 0
                    val list = source.pieces
                    var find = false
                    for (piece in list) {
                        if (piece.index == item.index) {
                            find = true
                            break
                        }
                        index++
                    }
                    if (!find) {
                        index = -1
                    }
                    if (index >= 0) {
                        // 估算该碎片在列表中的位置
                        val dropX: Offset
                        val itemWidth = (source.itemSize * WindowUtils.fontScale).toInt()
                        val startOffset = info.layoutInfo.mainAxisItemSpacing
                        val x = info.layoutInfo.viewportSize.width
                        // This is the number of slots that fit in the viewport plus one, and it
                        // caps how many item steps the estimate may move; for example, a viewport
                        // of 1000 and an item width of 120 give 9.
                        val count = x / (source.itemSize * WindowUtils.fontScale).toInt() + 1
                        if (info.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                            val first =
                                info.layoutInfo.visibleItemsInfo.first()
                            val last =
                                info.layoutInfo.visibleItemsInfo.last()
                            val middle = info.layoutInfo.visibleItemsInfo
                                .firstOrNull { it.index == index }
                            when {
                                // For a piece before the last visible one, step back from the last
                                // item's offset by one item width plus spacing per position; for
                                // example, last 10 at 800, piece 7, width 120 and spacing 8 give
                                // 800 − 3 × 128 = 416.
                                index < last.index -> {
                                    var forward = last.index - index
                                    forward = if (forward > count) count else forward
                                    val offsetX = last.offset - (startOffset + itemWidth) * forward
                                    dropX = source.baseOffset() + Offset(
                                        (item.offsetX + offsetX).toFloat(),
                                        (item.offsetY + source.listOffsetY).toFloat()
                                    )
                                }

                                // Reached only when the piece is neither before the last nor after
                                // the first visible item, so with visible items in index order it
                                // is the single visible one and its own offset is used.
                                index <= first.index && middle != null -> {
                                    dropX = source.baseOffset() + Offset(
                                        (middle.offset + item.offsetX + startOffset).toFloat(),
                                        (item.offsetY + source.listOffsetY).toFloat()
                                    )
                                }

                                else -> {
                                    // For a piece at or past the last visible item, place it
                                    // beyond the viewport's right edge by one slot per position
                                    // after the first visible item, less one, capped at count; for
                                    // example, first 3, piece 12 and count 9 give 8 slots, so x =
                                    // 8 × 128 + 1000 + offsetX.
                                    var backward = index - first.index
                                    backward = if (backward - 1 > count) count else backward - 1
                                    dropX = source.baseOffset() + Offset(
                                        (backward.toFloat() * (itemWidth + startOffset) + x + item.offsetX).toFloat(),
                                        (item.offsetY + source.listOffsetY).toFloat()
                                    )
                                }
                            }
                        } else {
                            // With no visible items, place it two spacings past the viewport
                            // width, without the piece's own x offset.
                            dropX = source.baseOffset() + Offset(
                                (startOffset * 2 + x).toFloat(),
                                (item.offsetY + source.listOffsetY).toFloat()
                            )
                        }
                        return OverlayItem().also {
                            // List pieces keep their own scale, unlike the content branch, which
                            // derives it from the bounds.
                            it.scale.value = Offset(item.scale, item.scale)
                            it.translate.value = dropX
                            it.pieceItem.value = item
                        }
                    }
                }
            }
        }
        return null
    }

    fun dropOn(
        source: DragSource,
        curr: Long,
    ) {
        if (!enabled) {
            return
        }
        getHandler(source).onEnter(coroutineScope, unpacked(curr))
    }

    /**
     * Content sizes are scaled by the font scale and truncated, BottomList starts with no pieces
     * and an item size of 0, and any source outside the five listed throws
     * UnsupportedOperationException.
     */
    fun getHandler(source: DragSource): BaseState {
        return handlers.getOrPut(source) {
            when (source) {
                DragSource.Container ->
                    ChainedState(this, DragSource.Container, 0.0f, 12, 1)

                DragSource.Bottom ->
                    ChainedState(this, DragSource.Bottom, 0.0f, 12, 0)

                DragSource.BottomList -> {
                    PieceDragController(this, DragSource.BottomList, 0.0f, 12).also {
                        it.pieces = ArrayList()
                        it.itemSize = 0
                    }
                }

                DragSource.Viewer ->
                    ChainedState(this, DragSource.Viewer, 0.0f, 12, 2)

                DragSource.Content -> {
                    val cWidth = (contentWidth * WindowUtils.fontScale).toInt().toFloat()
                    val cHeight = (contentHeight * WindowUtils.fontScale).toInt().toFloat()
                    ContainerDragHandler(this, contentX, contentY, cWidth, cHeight)
                }

                else -> throw UnsupportedOperationException("unsupported source : $source")
            }
        }
    }

    fun hitTest(source: DragSource, start: Long, press: Long): DragResult {
        if (!enabled) {
            return DragResult.Normal
        }
        return getHandler(source).dragTo(coroutineScope, unpacked(start), unpacked(press))
    }

}
