/*
 * Builds the bottom panel: a full-width column with the piece list drawn by drawPieceList above a
 * centred watermark strip, and the whole column fades out once the puzzle is finished. Each
 * recomposition pushes the current board geometry into the PieceDragController registered for the
 * BottomList source, so drags from the list use the latest values. The alpha state created here
 * starts at 1f and is read by the column's graphicsLayer lambda, and FadeOutEffect animates it
 * down when isFinished turns true.
 */
@file:JvmName("BottomPanelLayout")

package app.puzzle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import app.jigsaw.detail.LocalPlayState
import app.puzzle.drag.DragController
import app.puzzle.drag.DragSource
import app.puzzle.drag.PieceDragController
import app.jigsaw.ui.LayerLambda
import app.ui.compose.AlignedBox
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import app.resources.AppResources
import app.window.WindowUtils
import com.renleria.puzzle.game.core.PieceItem

@Composable
fun BottomPanel(playState: DragController, isFinished: State<Boolean>, boardTop: Float, boardScale: Float, pieceListProvider: SnapshotStateList<PieceItem>) {
    val gridState = LocalPlayState.current
    val coroutineScope = rememberCoroutineScope()
    val pieceSize = dimensionResource(AppResources.DimenIds.play_piece_list_item_size)

    // Requires that the handler for DragSource.BottomList is a PieceDragController; any other
    // handler type makes this cast throw.
    val pieceDragController = playState.getHandler(DragSource.BottomList) as PieceDragController
    // These writes run on every recomposition rather than in an effect, so the controller always
    // holds the values from the latest call.
    pieceDragController.boardTop = boardTop
    pieceDragController.boardScale = boardScale
    // pieceSize.value is the raw dp number rather than pixels, so an 80.dp item size gives
    // boardLeft 80f.
    pieceDragController.boardLeft = pieceSize.value
    // Truncated toward zero; for example, fontScale 1.3 with an 80.dp item size gives 104.
    playState.rows = (WindowUtils.fontScale * pieceSize.value).toInt()

    // Kept across recompositions so that the fade animation and the layer lambda share one value.
    val alphaState = remember { mutableFloatStateOf(1f) }

    if (isFinished.value) {
        // The Unit key starts this once per entry into the finished branch, and the animation runs
        // in the panel's own scope, so it keeps going even if this effect leaves composition.
        LaunchedEffect(Unit) { coroutineScope.launch { FadeOutEffect(alphaState) } }
    }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .onGloballyPositioned(remember(playState) { PositionCallback(playState, 0) })
            .graphicsLayer(remember { LayerLambda(alphaState, 3) })
    ) {
        drawPieceList(modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color(gridState.colors.textColor.toULong()), shape = RectangleShape), playState, boardTop, boardScale, pieceSize.value, pieceListProvider)
        // The strip is at least 100.dp tall on tablets and 60.dp elsewhere.
        AlignedBox(modifier = Modifier.fillMaxWidth()
            .heightIn(min = if (WindowUtils.isTablet) 100.dp else 60.dp)
            .background(Color(gridState.colors.iconColor.toULong()), shape = RectangleShape),
            content = { with(LogoWatermark(isFinished, gridState)) { Watermark() } }, alignment = Alignment.Center
        )
    }
}
