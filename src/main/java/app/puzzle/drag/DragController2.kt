/*
 * Drives a piece drag between the bottom tray (Bottom/BottomList) and the board
 * (Content/Container). startDrag registers a DragItem for the piece and puts its overlay item in
 * dragLayerList. moveDrag then moves that item on each pointer event and steps its state among
 * DragStart, DragOver and DragInside. release ends the drag: snapBack may first slide the piece to
 * a tray slot, and dropItem then hands it to a handler, sends a drop intent to the view model and
 * forgets the DragItem. Offset and scale changes run as coroutine animations, and isAnimating
 * makes release wait for them.
 */
package app.puzzle.drag

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import app.animation.animateProgress
import com.renleria.puzzle.game.core.PieceItem
import app.jigsaw.detail.PictureGameViewModel
import app.sound.AnalysisPlatform
import app.jigsaw.stats.TaskKeys
import app.state.BottomList
import app.state.DraggingBottomList
import app.state.DraggingLayout
import app.state.DropInBottomList
import app.state.DropInLayout
import app.state.LayoutList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import jigsaw.loader.DragState
import app.ui.offset.OverlayItem

class DragController2(
    val viewModel: PictureGameViewModel,
    val playState: DragController,
    val coroutineScope: CoroutineScope,
    val dragLayerList: SnapshotStateList<OverlayItem>,
    val dragSlop: Offset
) {

    /**
     * One DragItem per piece being dragged or still finishing its drop; isDragging, startDrag and
     * dropItem lock on this map.
     */
    private val pieceStates = mutableMapOf<PieceItem, DragItem>()

    /** True while some piece is between startDrag and its drop (dropItem removes it). */
    val isDragging: Boolean
        get() = synchronized(pieceStates) { pieceStates.isNotEmpty() }

    fun moveDrag(
        pieceItem: PieceItem,
        source: DragSource,
        position: Offset,
        offset: Offset
    ): DragResult {
        // 移动时取消对应的事件。
        AnalysisPlatform.cancelTask(TaskKeys.dragPiece)
        // A move for a piece with no registered drag changes nothing and reports Normal.
        val state = pieceStates[pieceItem] ?: return DragResult.Normal
        // A zero distTouchOffset marks the first move after startDrag, so the finger-to-piece
        // distance is fixed here. Example: translate (100,200), offset (5,5), position (130,240)
        // gives v=(105,205) and distTouchOffset=(25,35).
        if (state.distTouchOffset == Offset.Zero) {
            // 跟新移动的相对距离。
            val v = state.item.translate.value + Offset(offset.x, offset.y)
            // Later moves place the piece at position minus this distance, which keeps the same
            // point of the piece under the finger.
            state.distTouchOffset = position - v
            state.item.translate.value = v
            state.touchPosition = position
        } else {
            state.touchPosition = position
            // 更新位置
            state.item.translate.value = position - state.distTouchOffset
        }

        // 这里先更新位置 然后根据是否 相交 设置各种状态。
        val handler = stateFor(source)
        // The position is updated before this check, so each state change below is tested against
        // the new touch point.
        when (state.state) {
            DragResult.DragStart -> {
                // Right after startDrag, any hit on the source side's area attaches at once,
                // without slop.
                if (handler.hitTest(position, Offset.Zero)) {
                    // 拖拽到了容器上。
                    attachOver(source, state, pieceItem, position)
                } else {
                    updateIndex(source, state, pieceItem, position, false)
                }
            }

            DragResult.DragOver -> {
                // 更新index，或者离开容器。
                if (handler.hitTest(position, -dragSlop)) {
                    updateIndex(source, state, pieceItem, position, true)
                } else {
                    // 已经离开了容器。
                    val prev = state.intoIndex
                    state.state = DragResult.DragInside
                    pieceItem.updateDragState(DragState.DragInside)
                    // 计算需要移动到的位置。
                    val scale = playState.getHandler(source).getScaleFor(pieceItem)
                    val start = state.item.scale.value.x
                    val touchOffset = state.distTouchOffset
                    // The touch offset is scaled by the ratio of the new scale to the old one,
                    // which keeps the grab point proportionally the same. Example: touchOffset
                    // (40,60), start 2, scale 1 gives target (20,30).
                    val target = touchOffset * scale / start
                    state.isAnimating = true
                    val moveDelta = target - touchOffset
                    val delta = scale - start
                    // 动画过渡触摸偏移和缩放。
                    coroutineScope.launch {
                        animateProgress(0f, 1f, 350, true, action = {
                            state.distTouchOffset = target
                            state.item.scale.value = Offset(scale, scale)
                            state.isAnimating = false
                        }) { value ->
                            state.distTouchOffset = touchOffset + moveDelta * value
                            val current = start + delta * value
                            state.item.scale.value = Offset(current, current)
                        }
                    }
                    updateIndex(source, state, pieceItem, position, false)
                    // 当前为 列表或者 容器。
                    if (
                        (source == DragSource.Content || source == DragSource.Container)
                    ) {
                        // The bottom list is only told to close when the piece had an index over
                        // the area before it left.
                        if (prev >= 0) {
                            viewModel.handleIntent(BottomList(false))
                        }
                    }
                }
            }

            DragResult.DragInside -> {
                if (handler.hitTest(position, dragSlop)) {
                    // 移动到容器上了。
                    attachOver(source, state, pieceItem, position)
                } else {
                    // 更新index
                    updateIndex(source, state, pieceItem, position, false)
                }
            }

            else -> Unit
        }
        // The caller gets the state after this move, for example DragOver once the piece is
        // attached.
        return state.state
    }

    /**
     * Marks the piece as over the source side's area, resets intoIndex to -1 and animates its
     * scale to that handler's scale.
     */
    fun attachOver(source: DragSource, state: DragItem, p: PieceItem, position: Offset) {
        // 被捕获,计算最终位置。
        state.intoIndex = -1
        state.state = DragResult.DragOver
        p.updateDragState(DragState.DragOver)
        val handler = stateFor(source)
        val scale = handler.getScaleFor(p)
        val src = state.item.scale.value.x
        val touchOffset = state.distTouchOffset
        // The touch offset moves to the piece centre at the new scale, so the piece ends up
        // centred under the finger. Example: sWidth 80, sHeight 60, scale 1.5 gives (60,45).
        val target = Offset(
            p.sWidth / 2f,
            p.sHeight / 2f
        ) * scale

        val index = handler.pieceIndexAt(position)
        state.isAnimating = true
        val moveDelta = target - touchOffset
        val delta = scale - src
        // 动画过渡触摸偏移和缩放。
        coroutineScope.launch {
            animateProgress(0f, 1f, 350, true, action = {
                state.distTouchOffset = target
                state.item.scale.value = Offset(scale, scale)
                state.isAnimating = false
            }) { value ->
                state.distTouchOffset = touchOffset + moveDelta * value
                val current = src + delta * value
                state.item.scale.value = Offset(current, current)
            }
        }
        // The index under the touch point is reported with landscape set to true, while intoIndex
        // stays at -1.
        notifyIndex(source, p, index, true)
    }

    fun updateIndex(
        source: DragSource,
        state: DragItem,
        piece: PieceItem,
        position: Offset,
        landscape: Boolean
    ) {
        val index = indexFor(source, landscape, position)
        // A change is only reported when the index differs, so repeated moves over one slot send
        // no duplicate intents.
        if (state.intoIndex == index) return
        state.intoIndex = index
        notifyIndex(source, piece, state.intoIndex, landscape)
    }


    fun startDrag(
        source: DragSource,
        pieceItem: PieceItem,
        index: Int,
        position: Offset,
        s: Float
    ) {
        // 开始一个拖拽。
        AnalysisPlatform.cancelTask(TaskKeys.dragPiece)
        pieceItem.updateDragState(DragState.DragInside)
        // An existing DragItem is reused unless it has already been released. The item is added to
        // the drag layer at most once.
        synchronized(pieceStates) {
            // A DragItem that is already in DragEnd (still finishing a drop) is not reused. A
            // fresh one replaces it in the map, and dropItem's identity check then keeps the older
            // drop from removing the new one.
            val state = pieceStates[pieceItem]?.takeIf { it.state != DragResult.DragEnd }
                ?: DragItem().apply { pieceStates[pieceItem] = this }
            // 设置当前界面为 原始位置。
            state.item.pieceItem.value = pieceItem
            state.item.translate.value = position
            state.item.scale.value = Offset(s, s)
            state.intoIndex = index
            state.state = DragResult.DragStart
            // Guarding with contains keeps a reused item from being added to the overlay layer
            // twice.
            synchronized(dragLayerList) {
                if (!dragLayerList.contains(state.item)) {
                    dragLayerList.add(state.item)
                }
            }
        }
        // The starting index is reported with landscape set to false.
        notifyIndex(source, pieceItem, index, false)
    }

    fun notifyIndex(
        source: DragSource,
        item: PieceItem,
        index: Int,
        landscape: Boolean
    ) {
        when (source) {
            DragSource.Bottom,
            DragSource.BottomList -> {
                viewModel.handleIntent(DraggingBottomList(item, index, landscape))
            }

            DragSource.Content,
            DragSource.Container ->
                viewModel.handleIntent(DraggingLayout(item, index, landscape))

            else -> Unit
        }
    }


    fun release(
        source: DragSource,
        pieceItem: PieceItem
    ) {
        // 释放1秒后触发事件。
        AnalysisPlatform.postTask(TaskKeys.dragPiece, 1000L) {
            viewModel.handleIntent(LayoutList(true, false))
            viewModel.handleIntent(BottomList(false))
        }

        val state = pieceStates[pieceItem]
        // With no registered drag, the piece state and the lists are reset at once.
        if (state == null) {
            pieceItem.updateDragState(DragState.Normal)
            viewModel.handleIntent(LayoutList(true, false))
            viewModel.handleIntent(BottomList(false))
            return
        }
        state.state = DragResult.DragEnd
        // While an offset or scale animation is still running, the drop is handed to PieceWaitLoop
        // instead of running now.
        if (state.isAnimating) {
            // 等待动画结束。
            coroutineScope.launch {
                PieceWaitLoop(state, this@DragController2, source, pieceItem)()
            }
        } else {
            //尝试移动到底部
            snapBack(source, state, pieceItem)
        }
    }

    fun snapBack(
        source: DragSource,
        state: DragItem,
        item: PieceItem
    ) {
        // The drop is tested on the other side: the board for a piece from the tray, the tray for
        // one from the board.
        val fromBottom = source == DragSource.BottomList || source == DragSource.Bottom
        // landscape is true when the release point hits this opposite-side handler.
        val handler = stateFor(if (fromBottom) DragSource.Container else DragSource.Bottom)
        val landscape = handler.hitTest(state.touchPosition, Offset.Zero)
        // 还没有index时，按释放位置计算。
        if (state.intoIndex < 0) {
            state.intoIndex = indexFor(
                source,
                landscape,
                state.touchPosition
            )
        }
        // 使用 BottomList 来处理offset。 由于都是用的同一个坐标系统，所以没什么问题。
        val offset = if (
            (landscape && (source != DragSource.BottomList && source != DragSource.Bottom)) ||
            (!landscape && (source == DragSource.BottomList || source == DragSource.Bottom))
        ) {
            // A slide target is only computed when the piece comes to rest in the tray, that is a
            // board piece released over the tray or a tray piece not released over the board; the
            // slot position is taken from the BottomList handler.
            playState.getHandler(DragSource.BottomList).offsetOf(item, state.intoIndex)
        } else {
            null
        }
        offset?.let {
            // When there is a slot position, translate slides there over 250 ms and the drop runs
            // only after the animation ends; otherwise the drop runs at once.
            val onFinished = { dropItem(source, handler, landscape, state, item) }
            state.isAnimating = true
            val src = state.item.translate.value
            val target = it - src
            coroutineScope.launch {
                animateProgress(0f, 1f, 250, true, action = {
                    state.isAnimating = false
                    onFinished()
                }) { value ->
                    state.item.translate.value = src + target * value
                }
            }
        } ?: dropItem(source, handler, landscape, state, item)

    }

    /**
     * Hands the piece to a handler's onDrop with its start offset, current translate and
     * intoIndex, sends the drop intent, then forgets the DragItem and starts PieceDropJob.
     */
    fun dropItem(
        source: DragSource,
        handler: BaseState,
        landscape: Boolean,
        state: DragItem,
        item: PieceItem,
    ) {
        // When the piece crossed sides, the opposite-side handler takes the drop and the intent
        // targets the other side with true. Otherwise the source's own handler takes it and the
        // intent targets the source side with false.
        if (landscape) {
            handler.onDrop(
                coroutineScope, item,
                state.startOffset,
                state.item.translate.value,
                state.intoIndex
            )
            if (source != DragSource.BottomList && source != DragSource.Bottom) {
                viewModel.handleIntent(
                    DropInBottomList(
                        item,
                        state.intoIndex,
                        true
                    )
                )
            } else {
                viewModel.handleIntent(
                    DropInLayout(
                        item,
                        true
                    )
                )
            }
        } else {
            playState.getHandler(source).onDrop(
                coroutineScope, item,
                state.startOffset,
                state.item.translate.value,
                state.intoIndex
            )
            if (source == DragSource.BottomList || source == DragSource.Bottom) {
                viewModel.handleIntent(
                    DropInBottomList(
                        item,
                        state.intoIndex,
                        false
                    )
                )
            } else {
                viewModel.handleIntent(
                    DropInLayout(
                        item,
                        false
                    )
                )
            }
        }
        // The DragItem is only removed if it is still the one registered, since startDrag may
        // already have put a newer one in place.
        synchronized(pieceStates) {
            if (pieceStates[item] === state) pieceStates.remove(item)
        }
        coroutineScope.launch {
            PieceDropJob(item, this@DragController2, state)()
        }

    }

    /**
     * With landscape set, the index comes from the grouped side handler from stateFor; otherwise
     * it comes from the exact source's own handler.
     */
    fun indexFor(
        source: DragSource,
        landscape: Boolean,
        distTouchOffset: Offset
    ) = (if (landscape) stateFor(source) else playState.getHandler(source)).pieceIndexAt(distTouchOffset)

    /**
     * Maps each source to the handler of its side group, so Content and Container share one
     * handler and Bottom and BottomList share another; any other source throws, whereas
     * notifyIndex ignores it.
     */
    fun stateFor(source: DragSource) = when (source) {
        DragSource.Content,
        DragSource.Container -> playState.getHandler(DragSource.Container)

        DragSource.Bottom,
        DragSource.BottomList -> playState.getHandler(DragSource.Bottom)

        else -> throw UnsupportedOperationException("unsupported source:$source")
    }
}
