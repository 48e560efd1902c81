/*
 * Drives dragging of pieces out of a horizontally scrolled lazy list by mapping x-positions onto
 * the list's visible items. onRelease picks the piece under the finger, remembers it in
 * draggedPiece and starts a drag on playState.dragLayer; dragTo then forwards each move for that
 * same piece. onEnter and stop give any held piece back to the drag layer. pieceIndexAt and
 * offsetOf convert between list slots and screen coordinates, and both return early when
 * lazyListState is unset. Every screen coordinate is built on baseOffset(), the parent's position
 * plus this state's own.
 */
package app.puzzle.drag

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.puzzle.ui.computePieceLayout
import app.state.DragStart
import app.window.WindowUtils
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.loader.DragState
import kotlinx.coroutines.CoroutineScope

/**
 * 管理底部拼图列表内拼图项的拖拽。
 *
 * 主要职责：
 * - 根据手指按下时的位置确定当前要拖拽的 [PieceItem]
 * - 根据列表当前的滚动位置计算出拼图项的坐标
 * - 接收释放后的落点，将拼图项归位
 *
 * @property lazyListState 底部拼图列表当前的滚动状态，用于计算列表中每个元素的位置。
 */
class PieceDragController(
    playState: DragController,
    source: DragSource,
    margin: Float,
    defaultsMask: Int
) : BaseState(
    playState,
    source,
    // Bit 8 of defaultsMask selects the default margin instead of the given one, as in ChainedState.
    margin = if ((defaultsMask and 8) != 0) 2f else margin
) {

    /** 底部列表的状态，用于计算滚动偏移 */
    var lazyListState: LazyListState? = null

    // ---- 拼图布局参数 ----

    /** 底部区域缩放比例 */
    var boardScale: Float = 0f

    /** 底部拼图列表左上角 X 坐标 */
    var boardLeft: Float = 0f

    /** 底部拼图列表左上角 Y 坐标 */
    var boardTop: Float = 0f

    /**
     * Indexed in step with the list, since visibleItemsInfo indices are used directly into it; it
     * must be assigned before pieceIndexAt or onRelease runs.
     */
    lateinit var pieces: ArrayList<PieceItem>

    /** Width of one list slot in dp. */
    var itemSize = 0

    /** Where the list was last laid out. */
    var listLayout: LayoutCoordinates? = null

    // ---- 拖拽状态 ----

    /** 列表项的垂直偏移 */
    var listOffsetY = 0

    /** 当前按下时锁定的拼图项 */
    var draggedPiece: PieceItem? = null

    /**
     * A parent, when present, answers the hit test in place of this state.
     */
    override fun hitTest(point: Offset, extraMargin: Offset): Boolean =
        parent?.hitTest(point, extraMargin) ?: super.hitTest(point, extraMargin)

    override fun getScaleFor(pieceItem: PieceItem): Float {
        val rect = computePieceLayout(pieceItem, boardLeft, boardTop, boardScale)
        // The scale is the laid-out width over the piece's font-adjusted source width, e.g. width
        // 60, sWidth 120, fontScale 1 gives 0.5.
        return rect.width / (pieceItem.sWidth / WindowUtils.fontScale)
    }

    override fun onEnter(coroutineScope: CoroutineScope, point: Offset) {
        // 取消上一次在列表中拖动的 item
        draggedPiece?.let { playState.dragLayer.release(source, it) }
        draggedPiece = null
    }

    /**
     * 获取某一位置的插入索引
     */
    override fun pieceIndexAt(offset: Offset): Int {
        // -1 means no list is attached yet; an empty piece list always inserts at 0.
        val listState = lazyListState ?: return -1
        if (pieces.isEmpty())
            return 0
        val visibleInfo = listState.layoutInfo.visibleItemsInfo
        var result = -1
        val lastInfo = visibleInfo.lastOrNull()
        val firstInfo = visibleInfo.firstOrNull()
        val contentPadding = listState.layoutInfo.beforeContentPadding
        // 直接在lazy列表中定位，说明放置位置是两个item之间
        for (info in visibleInfo) {
            // Each slot's span is widened by the padding on both sides, e.g. offset 100, size 80,
            // padding 10 gives 90..190, so neighbouring spans overlap and the earlier visible item
            // wins.
            val startX = info.offset - contentPadding
            val endX = info.offset + info.size + contentPadding

            if (offset.x in startX.toFloat()..endX.toFloat()) {
                val index = info.index
                if (index in pieces.indices && !pieces[index].isPlaceHolder) {
                    // 前一项为占位拼图时，落到占位拼图的位置
                    if (index - 1 >= 0 && pieces[index - 1].isPlaceHolder) {
                        result = index - 1
                        break
                    }
                }
                result = index
                break
            }
        }
        // Past the last visible item the drop reuses that slot if it is a placeholder, otherwise
        // it appends after it.
        if (result < 0 && lastInfo != null && lastInfo.offset + lastInfo.size + contentPadding < offset.x) {
            // 说明在最后一个拼图之后插入
            result = if (pieces.lastIndex >= lastInfo.index && pieces[lastInfo.index].isPlaceHolder)
                lastInfo.index
            else
                lastInfo.index + 1
        } else if (result < 0 && firstInfo != null
            && offset.x < firstInfo.offset - contentPadding
        ) {
            // 说明在第一个拼图之前插入
            result = if (pieces.lastIndex >= firstInfo.index && pieces[firstInfo.index].isPlaceHolder)
                firstInfo.index
            else
                firstInfo.index - 1
            // Before the first visible item, index 0 would give -1, so it is clamped.
            if (result < 0) {
                result = 0
            }
        }
        // Points that match nothing, such as a gap between spans, fall back to the first slot.
        if (result < 0) {
            result = 0
        }

        return result
    }

    /**
     * 按下时确定拖拽目标，并让 [playState.dragController] 接管。
     */
    override fun onRelease(coroutineScope: CoroutineScope, offset: Offset) {
        val listState = lazyListState ?: return
        val visibleInfo = listState.layoutInfo.visibleItemsInfo
        // Unlike pieceIndexAt, the match uses the item's exact bounds without padding.
        val matchedInfo = visibleInfo.firstOrNull {
            it.offset <= offset.x && it.size + it.offset >= offset.x
        } ?: run {
            // A press outside every item clears the held piece, so a later dragTo does nothing.
            draggedPiece = null
            return
        }
        if (matchedInfo.index > pieces.lastIndex)
            return
        val pieceItem = pieces[matchedInfo.index]
        if (pieceItem.canDrag()) {
            draggedPiece = pieceItem
            val base = baseOffset()
            val contentPadding = listState.layoutInfo.beforeContentPadding
            // The start point is the slot's list offset plus the piece's own layout offset and
            // padding; y adds the list's vertical shift.
            val dragPosition = base + Offset(
                (matchedInfo.offset + pieceItem.offsetX + contentPadding).toFloat(),
                (pieceItem.offsetY + listOffsetY).toFloat()
            )
            playState.dragLayer.startDrag(
                DragSource.BottomList, pieceItem, matchedInfo.index, dragPosition,
                s = pieceItem.scale,
            )
            // The view model hears of the drag only after the drag layer has taken the piece.
            playState.viewModel.handleIntent(DragStart(pieceItem, isLayout = false))
        }
    }

    /**
     * 拖拽过程中持续把最新坐标交给 [playState.dragController] 更新。
     */
    override fun dragTo(coroutineScope: CoroutineScope, point: Offset, dragAmount: Offset): DragResult {
        // Without a piece picked on press, moves are ignored and report Normal.
        val pieceItem = draggedPiece ?: return DragResult.Normal
        val dragPosition = baseOffset() + point
        return playState.dragLayer.moveDrag(pieceItem, DragSource.BottomList, dragPosition, dragAmount)
    }

    /**
     * 计算拼图在底部列表中索引 [index] 处的坐标，并更新拼图的布局偏移。
     */
    override fun offsetOf(item: PieceItem, index: Int): Offset? {
        val listState = lazyListState ?: return null
        if (index < 0) return null
        // The layout offsets are written into the item, so later reads of offsetX and offsetY see
        // this layout.
        val layout = computePieceLayout(item, boardLeft, boardTop, boardScale)
        item.offsetX = layout.offsetX
        item.offsetY = layout.offsetY
        val contentPadding = listState.layoutInfo.beforeContentPadding
        val visibleInfo = listState.layoutInfo.visibleItemsInfo
        if (visibleInfo.isNotEmpty()) {
            val firstInfo = visibleInfo.first()
            val lastInfo = visibleInfo.last()
            val info = visibleInfo.firstOrNull { it.index == index }
            // Slots scrolled off the left sit one item width before the origin; visible slots use
            // their own offset; anything else sits just past the last visible item's end.
            return if (index < firstInfo.index)
                baseOffset() + Offset((item.offsetX - item.width).toFloat(), (item.offsetY + listOffsetY).toFloat())
            else if (index <= lastInfo.index && info != null)
                baseOffset() + Offset((info.offset + item.offsetX + contentPadding).toFloat(), (item.offsetY + listOffsetY).toFloat())
            else
                baseOffset() + Offset(lastInfo.offset + item.offsetX + lastInfo.size + contentPadding.toFloat(), (item.offsetY + listOffsetY).toFloat())
        } else {
            // With nothing visible, the piece is placed at the list's start plus padding.
            return baseOffset() + Offset(item.offsetX + contentPadding.toFloat(), (item.offsetY + listOffsetY).toFloat())
        }
    }

    override fun onDrop(
        coroutineScope: CoroutineScope,
        dropItem: PieceItem,
        point: Offset,
        anchor: Offset,
        index: Int
    ) {
        // The drag state is reset even for a negative index; only a valid index updates the place.
        dropItem.updateDragState(DragState.Normal)
        if (index < 0) return
        dropItem.updatePlace(0)
    }

    /** The screen is paused: the piece held from the list is let go, so no drag carries over. */
    fun stop() {
        // Same release as onEnter, so a pause never leaves the drag layer holding this piece.
        draggedPiece?.let { playState.dragLayer.release(source, it) }
        draggedPiece = null
    }

    /** The screen is back: nothing is held over a pause, so the next press picks a piece anew. */
    fun start() {}

    /**
     * 底部列表的基准坐标：父状态的坐标加上自身坐标。
     */
    fun baseOffset() = (parent?.position ?: Offset.Zero) + position
}
