package app.puzzle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import app.jigsaw.detail.PictureGameViewModel
import app.jigsaw.ui.LayerLambda
import app.puzzle.drag.DragController
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.loader.JigsawData
import torlerix.GridStateHolder

/**
 * PuzzleScreen's game column: the content [BoxColumnContent] holds, built from the values
 * PuzzleScreen names (its padding and top bar height in dp).
 */
@Composable
fun BoxScope.BoxColumnContent(
    state: GridStateHolder,
    playState: DragController,
    jigsawData: JigsawData,
    svgBoxPadding: Dp,
    topBarHeight: Dp,
    isComplete: State<Boolean>,
    svgPoint0List: SnapshotStateList<PieceItem>,
    svgLayoutPieceList: SnapshotStateList<PieceItem>,
    visible: MutableState<Boolean>,
    vm: PictureGameViewModel,
    alpha0to1: MutableFloatState,
    onFinishSound: () -> Unit,
) {
    val content = BoxColumnContent(
        state, playState, jigsawData, svgBoxPadding.value, topBarHeight.value, isComplete,
        svgPoint0List, svgLayoutPieceList, visible, vm, alpha0to1, onFinishSound,
    )
    with(content) { Content() }
}

/**
 * The board inside its container. Inferred from BoxColumnContent's call and the board's pieces
 * nothing else uses: the theme frame (StrokedBoxLambda, [strokeWidth] wide) behind the placed
 * pieces (PieceTray); while the finish flash runs
 * (FlashAnimationLambda shows [flashVisible] and runs [flashAlpha] from 1 to 0) a white layer at
 * that alpha covers them. [viewModel] and [onFinished] are taken as the call passes them; nothing
 * shows a use of them here.
 */
@Composable
internal fun PuzzlePieces(
    dragController: DragController,
    theme: GridStateHolder,
    strokeWidth: Float,
    pieces: SnapshotStateList<PieceItem>,
    flashVisible: MutableState<Boolean>,
    viewModel: PictureGameViewModel,
    flashAlpha: MutableFloatState,
    onFinished: () -> Unit,
) {
    Box(
        Modifier.fillMaxSize()
            .drawBehind(remember(theme, strokeWidth) { StrokedBoxLambda(theme, strokeWidth) })
            .onGloballyPositioned(remember(dragController) { PositionCallback(dragController, 5) })
    ) {
        PieceTray(dragController, pieces)
        if (flashVisible.value) {
            Box(
                Modifier.fillMaxSize()
                    .graphicsLayer(remember(flashAlpha) { LayerLambda(flashAlpha, 3) })
                    .background(Color.White)
            )
        }
    }
}
