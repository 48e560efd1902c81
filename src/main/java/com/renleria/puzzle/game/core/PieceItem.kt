/*
 * Models one jigsaw piece: its grid cell, its bounds in the source bitmap, those bounds scaled for
 * display, its drag offset and where it sits (tray, board or placed). setRowCol derives the index,
 * the border flag and the neighbour lists from the grid. setSourceBounds records the source
 * rectangle, and updateScale then derives the display bounds and offsets from it, so the source
 * values must be set first. Offsets are kept both in source pixels (sOffsetX/Y, serialized with
 * index and place) and in display pixels, and the update methods keep the two in step while
 * pushing the source offset into optional Compose state. Place changes made through updatePlace
 * reset the drag state, drop stateOffset for placed or grouped pieces, and zero the offsets once a
 * piece is placed.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import com.google.gson.annotations.SerializedName as ic2ljr4_2
import jigsaw.loader.DragState
import jigsaw.loader.GridSize

@Keep
open class PieceItem {

    /**
     * Volatile, so a write from another thread is seen at once; canDrag refuses while it is true.
     */
    @Volatile
    @Transient
    var inProcessing = false

    fun inList(): Boolean = place == STATE_LIST
    fun inLayout(): Boolean = place == STATE_LAYOUT
    val isPlaced: Boolean get() = place == STATE_PLACED

    /**
     * Reading this before setPieceImage or copyFrom throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var image: ImageBitmap
        internal set

    /**
     * Persisted; stays -1 until setRowCol computes row * cols + col.
     */
    @ic2ljr4_2("index")
    var index = -1
        internal set

    @Transient
    var col = -1
        internal set

    @Transient
    var row = -1
        internal set

    /**
     * setRowCol sets it equal to index, but it is publicly settable and can be changed afterwards.
     */
    var sortIndex = -1

    //首次记录源bmp中的位置属性
    @Transient
    var sLeft: Int = -1
        internal set
    @Transient
    var sTop: Int = -1
        internal set
    @Transient
    var sRight: Int = -1
        internal set
    @Transient
    var sBottom: Int = -1
        internal set
    @Transient
    var sWidth: Int = -1
        internal set
    @Transient
    var sHeight: Int = -1
        internal set

    @Transient
    var sCenterX: Int = -1
        internal set
    @Transient
    var sCenterY: Int = -1
        internal set

    //源offset
    @ic2ljr4_2("offsetX")
    var sOffsetX = 0
    @ic2ljr4_2("offsetY")
    var sOffsetY = 0

    /**
     * Factor from source pixels to display pixels; only updateScale and copyFrom change it.
     */
    @Transient
    var scale  = 1f
        internal set

    //按目标宽度缩放后的位置属性
    @Transient
    var left: Int = -1
        internal set
    @Transient
    var top: Int = -1
        internal set
    @Transient
    var right: Int = -1
        internal set
    @Transient
    var bottom: Int = -1
        internal set
    @Transient
    var width: Int = -1
        internal set
    @Transient
    var height: Int = -1
        internal set

    //拖动时的偏移，相对于pieceBounds left(目标缩放后的)
    @Transient
    var offsetX = 0//x - left
        internal set

    @Transient
    var offsetY = 0//y - top
        internal set

    /**
     * Changed through updateDragState and copyFrom; updatePlace puts it back to Normal.
     */
    @Transient
    var dragState: DragState = DragState.Normal
        private set

    /**
     * Holds one of the STATE_* constants; persisted, and changed only by updatePlace,
     * copyProgressParams and copyFrom.
     */
    @ic2ljr4_2("place")
    var place = STATE_LIST
        private set

    //首次放置到面板时的位置偏移
    @Transient
    var stateOffset: MutableState<IntOffset>? = null

    //该项所在的pieceGroup
    @Transient
    var parent: PieceGroup? = null

    @Transient
    val joinIndexList = mutableListOf<Int>()//4个邻边的index（赛选有效的）

    @Transient
    val cornerIndexList = mutableListOf<Int>()//4个角的index,赛选有效的

    /**
     * Created lazily by enableShimmer and dropped by disableShimmer.
     */
    @Transient
    var stateShimmer: MutableState<Boolean>? = null
        private set

    @Transient
    var isBorder = false //是否是边界块

    @Transient
    var isPlaceHolder = false //是否是占位块

    /**
     * A tray piece that is not being processed and is not a placeholder can be dragged; a placed
     * piece never can.
     */
    open fun canDrag(): Boolean {
        return place != STATE_PLACED && !inProcessing && !isPlaceHolder
    }

    /**
     * For a group, true if any member is an edge neighbour; e.g. in a 3x3 grid, piece 4 has joins
     * [3,5,1,7], so a group holding 2 and 5 matches through 5.
     */
    open fun checkJoin(pieceItem: PieceItem): Boolean {
        return if (pieceItem is PieceGroup) {
            var ret = false
            for (item in pieceItem.pieceList) {
                if (joinIndexList.contains(item.index)) {
                    ret = true
                    break
                }
            }
            ret
        } else {
            joinIndexList.contains(pieceItem.index)
        }
    }

    /**
     * Subclasses must call super; the image is shared by reference, while the join indices are
     * copied into this piece's own list.
     */
    @CallSuper
    open fun copyFrom(src: PieceItem) {
        index = src.index
        sortIndex = src.sortIndex
        sLeft = src.sLeft
        sTop = src.sTop
        sRight = src.sRight
        sBottom = src.sBottom
        sWidth = src.sWidth
        sHeight = src.sHeight
        sCenterX = src.sCenterX
        sCenterY = src.sCenterY

        sOffsetX = src.sOffsetX
        sOffsetY = src.sOffsetY

        row = src.row
        col = src.col
        left = src.left
        top = src.top
        width = src.width
        height = src.height
        offsetX = src.offsetX
        offsetY = src.offsetY
        place = src.place
        scale = src.scale
        isBorder = src.isBorder

        parent = src.parent

        //新项的图片直接引用原来的对象，不创建新的对象
        image = src.image

        // Clearing first makes the list match the source instead of adding to old entries.
        joinIndexList.clear()
        joinIndexList.addAll(src.joinIndexList)
        dragState = src.dragState
    }

    /**
     * Copies only the persisted progress and bypasses updatePlace, so no drag or offset reset
     * happens; offsetX/offsetY keep their values until updateScale or updateSourceOffset.
     */
    open fun copyProgressParams(progressItem: PieceItem) {
        sOffsetX = progressItem.sOffsetX
        sOffsetY = progressItem.sOffsetY
        place = progressItem.place
    }

    /**
     * Setting false before dropping the reference lets observers of the old state see it switch
     * off.
     */
    open fun disableShimmer() {
        stateShimmer?.value = false
        stateShimmer = null
    }

    open fun dump() = buildString {
        append("index:").append(index).append(", row:").append(row)
            .append(", col:").append(col)
            .append(" ,place:").append(place).append(" \n")

        append("join:")
        // Writes the join indices comma-separated, with no leading comma.
        joinIndexList.forEachIndexed { index, i ->
            if (index == 0) {
                append(i)
            }else{
                append(",").append(i)
            }
        }
        append("\n")
        append("sx:").append(sLeft)
            .append(", sy:").append(sTop)
            .append(", sw:").append(sWidth)
            .append(", sh:").append(sHeight)
            .append(", sOffsetX:").append(sOffsetX)
            .append(", sOffsetY:").append(sOffsetY).append("\n")
        append("bouns:")
            .append("left:").append(left)
            .append(", right:").append(right)
            .append(", width:").append(width)
            .append(", height:").append(height)
            .append(", offsetX:").append(offsetX)
            .append(", offsetY:").append(offsetY)
            .append(", scale:").append(scale).append(" \n")
    }

    /**
     * Reuses an existing state object so that its observers keep the same instance.
     */
    open fun enableShimmer() {
        if (stateShimmer == null) {
            stateShimmer = mutableStateOf(true)
        }else {
            stateShimmer?.value = true
        }
    }

    /**
     * Only a piece that is unplaced, ungrouped and has no state yet gets one, seeded with the
     * current source offset.
     */
    open fun enableStateOffset() {
        if (place != STATE_PLACED && parent == null && stateOffset == null) {
            stateOffset = mutableStateOf( IntOffset(sOffsetX,sOffsetY))
        }
    }

    /**
     * Truncated scaled source size, recomputed on every read.
     */
    open val bottomItemHeight: Int
        get() = (sHeight * scale).toInt()

    open val leftItemWidth: Int
        get() = (sWidth * scale).toInt()

    open val rightItemWidth: Int
        get() = (sWidth * scale).toInt()

    open val topItemHeight: Int
        get() = (sHeight * scale).toInt()

    /**
     * No-op here; subclasses may override it.
     */
    open fun reset() {

    }

    internal fun setPieceImage(image: ImageBitmap) {
        this.image = image
    }

    /**
     * E.g. 4 rows by 5 columns: row 2, col 3 gives index 13 and is not a border piece; row 3, col
     * 0 gives index 15 and is one.
     */
    internal fun setRowCol(rowCol: GridSize, row: Int, col: Int) {
        val colCount = rowCol.cols
        index = row * colCount + col
        sortIndex = index
        this.row = row
        this.col = col

        isBorder = row == 0 || col == 0 || row == rowCol.rows - 1 || col == colCount - 1

        setupJoinAndCornerIndex(rowCol)
    }

    /**
     * Order is left, right, up, down, then the top-left, top-right, bottom-left and bottom-right
     * corners; e.g. row 0, col 0 in a 4x5 grid gives joins [1,5] and corners [6].
     */
    private fun setupJoinAndCornerIndex(rowCol: GridSize) {
        val colCount = rowCol.cols
        val newCol = col - 1
        val rightCol = col + 1
        val newRow = row - 1
        val bottomRow = row + 1
        val maxCol = rowCol.cols
        val maxRow = rowCol.rows
        //邻边
        if(newCol >=0) {
            joinIndexList.add(row* colCount + newCol)
        }
        if(rightCol < maxCol) {
            joinIndexList.add(this.row * colCount + rightCol)
        }
        if(newRow >= 0) {
            joinIndexList.add(newRow * colCount + this.col)
        }
        if(bottomRow < maxRow) {
            joinIndexList.add(bottomRow * colCount + this.col)
        }
        //四个对角
        if (newCol >= 0 && newRow >= 0) {
            cornerIndexList.add(newRow * colCount + newCol)
        }
        if (rightCol < maxCol && newRow >= 0) {
            cornerIndexList.add(newRow * colCount + rightCol)
        }
        if (newCol >= 0 && bottomRow < maxRow) {
            cornerIndexList.add(bottomRow * colCount + newCol)
        }
        if (rightCol < maxCol && bottomRow < maxRow) {
            cornerIndexList.add(bottomRow * colCount + rightCol)
        }
    }

    /**
     * The display bounds start equal to the source bounds, as if scale were 1, until updateScale;
     * right and bottom are left+width and top+height.
     */
    internal fun setSourceBounds(sWidth: Int, sHeight: Int, sLeft: Int, sTop: Int, sCenterX: Int, sCenterY: Int) {
        this.sWidth = sWidth
        this.width = sWidth
        this.sHeight = sHeight
        this.height = sHeight
        this.sLeft = sLeft
        this.left = sLeft
        this.sTop = sTop
        this.top = sTop
        this.sRight = sLeft + sWidth
        this.right = this.sRight
        this.sBottom = sTop + sHeight
        this.bottom = this.sBottom
        this.sCenterX = sCenterX
        this.sCenterY = sCenterY
    }

    open fun updateDragState(drag: DragState) {
        dragState = drag
    }
    /**
     * Takes a display-space offset and divides by scale, truncating toward zero; e.g. 75 at scale
     * 2 gives sOffsetX 37, which updateScale turns back into 74.
     */
    open fun updateOffset(offsetX: Int, offsetY: Int) {
        this.offsetX = offsetX
        this.offsetY = offsetY
        sOffsetX = (offsetX / scale).toInt()
        sOffsetY = (offsetY / scale).toInt()

        // The state is published in source units, not display units.
        stateOffset?.value = IntOffset(sOffsetX, sOffsetY)
    }

    open fun updatePlace(place: Int) {
        // Repeating the current place returns early, leaving the drag state and offsets untouched.
        if (place == this.place) { //do nothing
            return
        }
        dragState = DragState.Normal
        this.place = place
        //如果已经放置，则不需要记录stateOffset
        updateStateOffset()
        //回到游戏面板，将位置归零
        if (place == STATE_PLACED) {
            sOffsetX = 0
            sOffsetY = 0
            offsetX = 0
            offsetY = 0
        }
    }

    /**
     * E.g. sLeft 100 and sWidth 51 at scale 0.5 give left 50 and width 25.
     */
    open fun updateScale(scale: Float) {
        this.scale = scale
        this.left = (sLeft * scale).toInt()
        this.top = (sTop * scale).toInt()
        this.right  = (sRight  * scale).toInt()
        this.bottom = (sBottom * scale).toInt()
        this.width  = (sWidth  * scale).toInt()
        this.height = (sHeight * scale).toInt()
        offsetX = (sOffsetX * scale).toInt()
        offsetY = (sOffsetY * scale).toInt()

        stateOffset?.value = IntOffset(sOffsetX, sOffsetY)
    }

    /**
     * The inverse of updateOffset: source offset in, display offset derived by multiplying by
     * scale.
     */
    open fun updateSourceOffset(sOffsetX: Int, sOffsetY: Int) {
        this.sOffsetX = sOffsetX
        this.sOffsetY = sOffsetY
        this.offsetX = (sOffsetX * scale).toInt()
        this.offsetY = (sOffsetY * scale).toInt()

        stateOffset?.value = IntOffset(sOffsetX, sOffsetY)
    }

    /**
     * Only ever clears the state; enableStateOffset is what creates it.
     */
    open fun updateStateOffset() {
        if (place == STATE_PLACED
            || parent != null) {
            stateOffset = null
        }
    }

    //0: 在碟子中  1：在游戏面板还没放下来(回流中)  2: 在游戏布局，但未刷新图片(位图缺失)  3：在游戏布局中（位图卸载）   4：在游戏布局中
    companion object {
        const val STATE_LIST = 0
        const val STATE_BACK = 1
        const val STATE_LAYOUT = 2
        const val STATE_LAYOUT_LOSE = 3
        const val STATE_PLACED = 4

        /**
         * JvmField exposes it to Java as a static field; it is volatile and shared by all
         * instances.
         */
        @JvmField
        @Volatile
        var baseIndex: Int = 1000 * 10 + 1

    }
}
