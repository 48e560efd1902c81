/*
 * A PieceItem that merges pieces into one unit. Adding a group adds that group's members instead
 * of the group. It keeps the union of the members' bounds, in both unscaled s-prefixed and scaled
 * coordinates. It also keeps join and corner index lists that point only at pieces outside the
 * group. Removal resets the group and re-adds the remaining members, so every derived field is
 * rebuilt from scratch. Drag state, place and scale changes are pushed down to every member, and
 * only pieceList is written by Gson, while the edge sizes are transient.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as ic2ljr4_2

import jigsaw.loader.DragState

@Keep
class PieceGroup : PieceItem() {

    @ic2ljr4_2("pieceList")
    val pieceList = mutableListOf<PieceItem>()

    /**
     * These four fields hold the unscaled width or height of whichever piece last pushed each edge
     * outward, and they feed the item width and height getters below.
     */
    @Transient
    private var sLeftWidth = 0

    @Transient
    private var sRightWidth = 0

    @Transient
    private var sTopHeight = 0

    @Transient
    private var sBottomHeight = 0

    /**
     * Each group takes the current baseIndex as its own index and then increments it. reset sets
     * sentinel bounds, so the first added piece defines them.
     */
    init {
        index = baseIndex++
        reset()
    }

    /**
     * sortIndex keeps the smallest member index. The piece adopts the group's drag state and
     * place. isBorder becomes true once any member is a border piece.
     */
    private fun doAddPiece(piece: PieceItem) {
        if (piece.index < sortIndex) {
            sortIndex = piece.index
        }
        piece.parent = this
        piece.updateDragState(dragState)
        piece.updatePlace(place)
        pieceList.add(piece)
        updateJoinAndCornerIndex(piece)
        updateGroupBounds(piece)
        if (!isBorder) {
            isBorder = piece.isBorder
        }
    }

    // Grows the group's unscaled and scaled bounds so they also cover the piece.
    private fun updateGroupBounds(piece: PieceItem) {
        // The MAX/MIN sentinels from reset make the first piece set all four edges. For example,
        // with members spanning 0..100 and a new piece at sLeft 100 with sWidth 100, sRight
        // becomes 200, sRightWidth 100, sWidth 200 and sCenterX 100, which is an offset from
        // sLeft.
        if (piece.sLeft < sLeft) {
            sLeft = piece.sLeft
            sLeftWidth = piece.sWidth
        }
        if (piece.sTop < sTop) {
            sTop = piece.sTop
            sTopHeight = piece.sHeight
        }
        if (piece.sRight > sRight) {
            sRight = piece.sRight
            sRightWidth = piece.sWidth
        }
        if (piece.sBottom > sBottom) {
            sBottom = piece.sBottom
            sBottomHeight = piece.sHeight
        }
        sWidth = sRight - sLeft
        sHeight = sBottom - sTop
        sCenterX = sWidth / 2
        sCenterY = sHeight / 2
        if (piece.left < left) {
            left = piece.left
        }
        if (piece.top < top) {
            top = piece.top
        }
        if (piece.right > right) {
            right = piece.right
        }
        if (piece.bottom > bottom) {
            bottom = piece.bottom
        }
        width = right - left
        height = bottom - top
    }

    // Merges the piece's join and corner indices into the group's, without duplicates.
    private fun updateJoinAndCornerIndex(piece: PieceItem) {
        // The new member stops being an outward join. For example, with members 3 and 4, joins
        // [5,8] and added piece 5 with joins [4,6,8], 5 is dropped, 4 is skipped as internal, 6 is
        // appended and 8 is already present, which gives [8,6].
        joinIndexList.remove(piece.index)
        piece.joinIndexList.forEach { join ->
            if (pieceList.none { it.index == join }) {
                joinIndexList.find { it == join } ?: joinIndexList.add(join)
            }
        }

        cornerIndexList.remove(piece.index)
        piece.cornerIndexList.forEach { corner ->
            if (pieceList.none { it.index == corner }) {
                cornerIndexList.find { it == corner } ?: cornerIndexList.add(corner)
            }
        }
    }

    /**
     * This getter scales the recorded edge-piece size and truncates it, so sTopHeight 120 at scale
     * 0.75 gives 90.
     */
    override val topItemHeight: Int
        get() = (sTopHeight * scale).toInt()

    override val leftItemWidth: Int
        get() = (sLeftWidth * scale).toInt()

    override val bottomItemHeight: Int
        get() = (sBottomHeight * scale).toInt()

    override val rightItemWidth: Int
        get() = (sRightWidth * scale).toInt()

    /**
     * The call does nothing if a member already has this index. For a group, its members are added
     * one by one, and the group itself only gets this group as parent.
     */
    fun addPiece(piece: PieceItem) {
        val emptyPiece = pieceList.find { it.index == piece.index }
        if (emptyPiece != null) {
            return
        }
        if (piece is PieceGroup) {
            piece.pieceList.forEach { addItem ->
                doAddPiece(addItem)
            }
            piece.parent = this
        } else {
            doAddPiece(piece)
        }
    }

    val isEmpty: Boolean
        get() = pieceList.isEmpty()

    /**
     * Pieces match by index. The remaining members are copied first because reset clears
     * pieceList, and re-adding them recomputes bounds, sortIndex, isBorder and the join lists.
     */
    fun removePiece(piece: PieceItem) {
        if (pieceList.removeIf { it.index == piece.index }) {
            val items = pieceList.toList()
            reset()
            items.forEach { addPiece(it) }
        }
    }

    /**
     * An empty group keeps these sentinel bounds and does not touch former members' parent.
     */
    override fun reset() {
        sortIndex = Int.MAX_VALUE
        sLeft = Int.MAX_VALUE
        sTop = Int.MAX_VALUE
        sRight = Int.MIN_VALUE
        sBottom = Int.MIN_VALUE
        left = Int.MAX_VALUE
        top = Int.MAX_VALUE
        right = Int.MIN_VALUE
        bottom = Int.MIN_VALUE
        sLeftWidth = 0
        sRightWidth = 0
        sTopHeight = 0
        sBottomHeight = 0
        isBorder = false
        pieceList.clear()
        joinIndexList.clear()
        cornerIndexList.clear()
    }

    /**
     * A group counts as joined when any of its members' indices appears in this group's outward
     * join list.
     */
    override fun checkJoin(pieceItem: PieceItem): Boolean {
        if (pieceItem is PieceGroup) {
            pieceItem.pieceList.forEach {
                if (joinIndexList.contains(it.index)) {
                    return true
                }
            }
            return false
        } else {
            return super.checkJoin(pieceItem)
        }
    }

    override fun copyFrom(src: PieceItem) {
        super.copyFrom(src)
        if (src is PieceGroup) {
            // The members become shared references to the same PieceItem objects. The private edge
            // sizes are not copied.
            pieceList.clear()
            pieceList.addAll(src.pieceList)
        }
    }

    override fun updateDragState(drag: DragState) {
        // The group is updated first, then each member follows.
        super.updateDragState(drag)
        pieceList.forEach { it.updateDragState(drag) }
    }

    override fun updatePlace(place: Int) {
        super.updatePlace(place)
        pieceList.forEach { it.updatePlace(place) }
    }

    override fun updateScale(scale: Float) {
        super.updateScale(scale)
        pieceList.forEach { it.updateScale(scale) }
    }

    /**
     * The debug text has three lines: comma-separated member indices, join indices, then unscaled
     * left, top, width and height.
     */
    override fun dump(): String {
        val builder = StringBuilder()
        builder.append("items:")
        var first = true
        pieceList.forEach {
            if (first) {
                first = false
                builder.append(it.index)
            } else {
                builder.append("," + it.index)
            }
        }
        builder.appendLine()
        builder.append("join:")
        first = true
        joinIndexList.forEach {
            if (first) {
                first = false
                builder.append(it)
            } else {
                builder.append("," + it)
            }
        }
        builder.appendLine()
        builder.append("sx:")
        builder.append(sLeft)
        builder.append(", sy:")
        builder.append(sTop)
        builder.append(", sw:")
        builder.append(sWidth)
        builder.append(", sh:")
        builder.append(sHeight)
        builder.appendLine()
        return builder.toString()
    }

    companion object {
        /** Whether [other] is [piece] (same index) or a group that holds a piece of that index. */
        @JvmStatic
        fun isSameIndex(piece: PieceItem, other: PieceItem): Boolean =
            other.index == piece.index || (other is PieceGroup && other.pieceList.any { it.index == piece.index })
    }
}
