/*
 * Draws the pieces in the play screen's bottom list, one piece or a group of pieces per entry.
 * computePieceLayout fits each piece into a slot and returns an ItemSize. The draw functions copy
 * that result back onto the piece, which is how the drag controller and other code see its size,
 * offset and scale. drawPieceList copies the list into the BottomList PieceDragController and
 * passes gestures to GestureHandler. syncScrollState clears the controller's scrolling flag once
 * the list reaches its end.
 */
@file:JvmName("PlayPiecesKt")

package app.puzzle.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed

import app.puzzle.drag.DragController
import app.puzzle.drag.DragSource
import app.puzzle.drag.PieceDragController
import app.resources.AppResources
import app.window.WindowUtils
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

@Composable
fun drawPieceItem(
    modifier: Modifier,
    boardWidth: Float,
    boardHeight: Float,
    maxWidth: Float,
    pieceItem: PieceItem
) {
    // The width and height written back are multiplied by fontScale here. The offsets are not,
    // because computePieceLayout has already scaled them.
    val scale = WindowUtils.fontScale
    val layout = computePieceLayout(pieceItem, maxWidth, boardWidth, boardHeight).also {
        pieceItem.width = (it.width * scale).toInt()
        pieceItem.height = (it.height * scale).toInt()
        pieceItem.offsetX = it.offsetX
        pieceItem.offsetY = it.offsetY
        pieceItem.scale = it.scale
    }

    Box(
        modifier = modifier.size(layout.maxWidth.dp, layout.maxHeight.dp).offset {
            IntOffset(pieceItem.offsetX, pieceItem.offsetY)
        },
        contentAlignment = Alignment.TopStart,
    ) {

        if (pieceItem.isPlaceHolder) {
            //占位
            return@Box
        }

        Image(
            bitmap = pieceItem.image,
            modifier = Modifier.size(layout.width.dp, layout.height.dp),
            contentDescription = null
        )
    }
}

// ItemSize is the value class in ItemSize.java (note its maxHeight-before-maxWidth order).
private val PieceItem.cropWidth: Int get() = sWidth
private val PieceItem.cropHeight: Int get() = sHeight


/**
 * Sizes a piece within the slot. For a board of 400x200 and maxWidth 100, maxHeight is 100 * 2 =
 * 200. A group that is 100x100 (ratio 1 < 2) gets width 100, height 100 and offsetX (200 - 100) /
 * 2 = 50 at scale 1. A single piece that is 40x20 and centered at (100, 50) gets width 20, height
 * 10, offsetX 100 - 50 = 50 and offsetY 50 - 25 = 25.
 */
fun computePieceLayout(
    pieceItem: PieceItem,
    maxWidth: Float,
    boardWidth: Float,
    boardHeight: Float
) : ItemSize{
    val maxHeight = maxWidth * (boardWidth / boardHeight)

    val cropRatioBoard = boardWidth / boardHeight

    var width = 0f
    var height = 0f
    var offsetX = 0
    var offsetY = 0
    val scale = WindowUtils.fontScale

    if (pieceItem is PieceGroup) {
        // A piece with sHeight 0 makes this ratio infinite or NaN, and the comparison below
        // depends on that.
        val cropRatioPiece = pieceItem.sWidth.toFloat() / pieceItem.sHeight

        // A group is scaled by its crop aspect ratio so the whole group fits, then centered in the
        // slot.
        if (cropRatioBoard > cropRatioPiece) {
            width = maxWidth * cropRatioPiece
            height = maxWidth
        } else {
            height = maxHeight / cropRatioPiece
            width = maxHeight
        }
        offsetX = ((maxHeight - width) / 2 * scale).toInt()
        offsetY = ((maxWidth - height) / 2 * scale).toInt()
    } else {
        // A single piece keeps its size relative to the board. Its offset moves its center to the
        // middle of the slot.
        width = pieceItem.sWidth / boardWidth * maxHeight
        height = pieceItem.sHeight / boardHeight * maxWidth

        offsetX = ((maxHeight / 2 - pieceItem.sCenterX / boardWidth * maxHeight) * scale).toInt()
        offsetY = ((maxWidth / 2 - pieceItem.sCenterY / boardHeight * maxWidth) * scale).toInt()
    }

    // The width is truncated to the whole number that will be stored as the piece's width. The
    // scale then maps the source width to that value. With width 20 and sWidth 40 at scale 1,
    // pieceScale is 0.5.
    val finalWidth = (width * scale).toInt().toFloat()
    val pieceScale = finalWidth / pieceItem.sWidth

    return ItemSize(width,height,maxHeight,maxWidth,offsetX,offsetY,pieceScale)
}

@Composable
fun drawPieceGroup(
    modifier: Modifier,
    boardWidth: Float,
    boardHeight: Float,
    maxWidth: Float,
    pieceGroup: PieceGroup
) {
    computePieceLayout(pieceGroup, maxWidth, boardWidth, boardHeight).let {
        pieceGroup.width = (it.width * WindowUtils.fontScale).toInt()
        pieceGroup.height = (it.height * WindowUtils.fontScale).toInt()
        pieceGroup.offsetX = it.offsetX
        pieceGroup.offsetY = it.offsetY
        pieceGroup.scale = it.scale

        Box(
            modifier = modifier.size(it.maxWidth.dp, it.maxHeight.dp).offset {
                IntOffset(pieceGroup.offsetX, pieceGroup.offsetY)
            },
            contentAlignment = Alignment.TopStart,
        ){

            // Keyed on the layout result, so the scale lambda is rebuilt only when a new ItemSize
            // is used.
            val graphicsLayerBlock: GraphicsLayerScope.() -> Unit = remember(it) {
                {
                    scaleX = it.scale
                    scaleY = it.scale
                }
            }

            // Lays the group's images in one row of equal slots. Each slot is as wide as the
            // widest crop, or the fixed width divided by the child count. A narrower child is
            // centered in its slot. For example, with a fixed width of 300 and 3 children, each
            // slot is 100 and a child 80 wide is placed at left + 10.
            val measurePolicy = remember(pieceGroup) {
                MeasurePolicy { measurables, constraints ->
                val maxWith = pieceGroup.pieceList.fold(0) { max, piece ->
                    val w =  piece.cropWidth
                    if (w > max) w else max
                }
                val maxHeight = pieceGroup.pieceList.fold(0) { max, piece ->
                    val h = piece.cropHeight
                    if (h > max) h else max
                }
                layout(
                    if (constraints.hasFixedWidth) constraints.maxWidth
                    else maxWith * measurables.size,
                    if (constraints.hasFixedHeight) constraints.maxHeight
                    else maxHeight
                ) {
                    var left = 0
                    measurables.fastForEachIndexed { index, measurable ->
                        val maxWidth = if (constraints.hasFixedWidth)
                            (constraints.maxWidth / measurables.size) else maxWith
                        // Min constraints are reset to 0 so each image can measure smaller than
                        // its slot, which makes the centering possible.
                        measurable.measure(constraints.copy(minWidth = 0, minHeight = 0)).let {
                            val extraWidth = maxWidth - it.width
                            if (extraWidth > 0) {
                                it.placeRelative(x = left + extraWidth / 2, y = 0)
                            }else{
                                it.placeRelative(x = left, y = 0)
                            }
                            left += maxWidth

                        }
                    }
                }
            }}

            Layout(content = {
                pieceGroup.pieceList.forEach {
                    Image(bitmap = it.image, contentDescription = null)
                }

            }, modifier = Modifier.size((pieceGroup.sWidth/WindowUtils.fontScale).dp,(pieceGroup.sHeight/WindowUtils.fontScale).dp)
                .graphicsLayer(graphicsLayerBlock),
                measurePolicy = measurePolicy
            )
        }


    }
}

@Composable
fun drawPieceList(
    modifier: Modifier = Modifier,
    playState: DragController,
    boardWidth: Float,
    boardHeight: Float,
    maxWidth: Float,
    pieceListProvider: SnapshotStateList<PieceItem>,
    state: LazyListState = rememberLazyListState()
) {
    val defaultItemHorizontalPadding = dimensionResource(AppResources.DimenIds.play_piece_list_item_horizontal_padding)

    val defaultItemVerticalPadding = dimensionResource(AppResources.DimenIds.play_piece_list_item_vertical_padding)

    // Takes a plain copy of the state list. Reading it here also makes this function recompose
    // when the list changes.
    val pieces = pieceListProvider.toList()

    val isDrag by remember { derivedStateOf { state.isScrollInProgress } }
    // These holders are updated on every recomposition. The pointerInput block below, keyed on
    // Unit, is never restarted, so it only sees current values through these shared state objects.
    val enableScroll = remember{mutableStateOf(isDrag)}.apply {
        value = isDrag
    }
    val disableDrag = remember{mutableStateOf(!isDrag)}.apply {
        value = !isDrag
    }
    val orientation = remember{mutableStateOf<Orientation?>(Orientation.Vertical)}
    // The orientation starts as Vertical and is set to null once a scroll is in progress.
    if(isDrag) {
        orientation.value = null
    }
    val scale = WindowUtils.fontScale

    // The cast throws if the BottomList handler is not a PieceDragController.
    val dragController = playState.getHandler(DragSource.BottomList) as PieceDragController

    dragController.apply {
        lazyListState = state
        // The controller gets its own copy of the list, so later changes to the state list reach
        // it only on the next recomposition.
        this.pieces = ArrayList(pieces)
        // The vertical padding is given in scaled pixels so the controller can offset positions
        // within the list.
        listOffsetY = (defaultItemVerticalPadding.value * scale).toInt()
    }

    syncScrollState(playState,state)

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = defaultItemVerticalPadding * 2 + maxWidth.dp)
            .onGloballyPositioned(remember(playState) {PositionCallback(playState, 1)})
            .pointerInput(Unit) {
                GestureHandler(
                    enableScroll = enableScroll,
                    disableDrag = disableDrag,
                    scrollOrientation = orientation,
                    playState
                )
            },
        state = state,
        contentPadding = PaddingValues(
            horizontal = defaultItemHorizontalPadding,
            vertical = defaultItemVerticalPadding
        ),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(defaultItemHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each entry is either a group or a single piece, and the two are drawn differently.
        items(pieces) { piece ->
            if (piece is PieceGroup) {
                drawPieceGroup(Modifier, boardWidth, boardHeight, maxWidth, piece)
            } else {
                drawPieceItem(Modifier, boardWidth, boardHeight, maxWidth, piece)
            }
        }
    }
}


@Composable
fun syncScrollState(dragController: DragController,state: LazyListState) {

    // Reading canScrollForward here recomposes this function when it changes. The effect reruns
    // only when the value flips.
    val canScroll = state.canScrollForward

    LaunchedEffect(canScroll)
    {
        // At the end of the list, a scrolling flag left set on the controller is cleared.
        if (!canScroll && dragController.isScrolling) {
            dragController.isScrolling = false
        }
    }
}
