/*
 * Lays out the puzzle screen as one full-size Box over the board background. When isLoadingState
 * holds true, it shows the game board built from puzzleResultState's jigsawData, or an empty top
 * bar with a back action when that data is null. A toolbar overlay, the Show anchor and a loading
 * indicator are added on top whatever that state holds. The function itself only reads
 * isLoadingState and puzzleResultState; the other state holders are handed through to the
 * children, which read and change them.
 */
package app.jigsaw.detail

import anchor.Show
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import app.puzzle.drag.DragController
import com.renleria.puzzle.data.model.JigsawDetail
import android.media.MediaPlayer
import jigsaw.loader.GridSize
import app.ui.compose.AlignedBox
import app.ui.compose.Content
import app.ui.compose.AddTipAnimState
import app.state.PlayUiState
import theme.AppColors
import toolbar.OverlayToolbar
import app.ui.TopBar
import androidx.compose.material3.SnackbarHostState
import com.renleria.puzzle.game.core.PieceItem
import app.puzzle.ui.TipController
import app.puzzle.ui.LoadingIndicator
import app.puzzle.ui.PositionCallback

/**
 * Main screen content composable.
 */
@Composable
fun DetailContent(
    boardState: DragController,
    isLoadingState: State<Boolean>,
    viewModel: PictureGameViewModel,
    pageState: State<Boolean>,
    totalPiecesState: State<Boolean>,
    puzzleResultState: MutableState<PlayUiState>,
    tileList: SnapshotStateList<PieceItem>,
    pieceList: SnapshotStateList<PieceItem>,
    detail: JigsawDetail,
    rowCol: GridSize,
    enabledState: MutableState<Boolean>,
    selectedIndexState: MutableState<Boolean>,
    hintCountState: MutableState<Boolean>,
    timerState: MutableState<Boolean>,
    pieceDragController: MediaPlayer?,
    pieceSpatialState: TipController,
    zoomState: MutableState<Boolean>,
    offsetState: MutableState<Boolean>,
    tapOffsetState: AddTipAnimState,
    historyState: SnapshotStateList<Any>,
    previewVisibleState: MutableState<Offset>,
    settingsVisibleState: MutableState<Boolean>,
    completedState: MutableState<Boolean>,
    pausedState: MutableState<Boolean>,
    placedPieces: SnapshotStateList<Any>,
    snackbarState: State<SnackbarHostState?>,
) {
    // Box draws its children in call order, so the board comes first and the toolbar, Show and
    // LoadingIndicator lie over it. The position callback is remembered per boardState, so a new
    // one is built only when the controller changes; it gets boardState and the fixed argument 9.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned(remember(boardState) { PositionCallback(boardState, 9) })
            .background(color = AppColors.boardBackground, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // When this is false no board content is composed at all, but the overlays after this
        // block still are.
        if (isLoadingState.value) {
            val jigsawData = puzzleResultState.value.jigsawData
            // Reading puzzleResultState.value here subscribes this branch, so a new PlayUiState
            // with data switches it from the empty bar to the board.
            if (jigsawData != null) {
                AlignedBox(modifier = Modifier.fillMaxSize()) {
                    // GameScreenContent returns a function that is called at once with the
                    // AlignedBox receiver; most arguments are positional, so their order must
                    // match its parameter list.
                    GameScreenContent(
                        viewModel = viewModel,
                        boardState,
                        pageState,
                        jigsawData,
                        tileList,
                        pieceList,
                        detail = detail,
                        rowCol,
                        enabledState,
                        selectedIndexState,
                        hintCountState,
                        timerState,
                        pieceDragController,
                        pieceSpatialState,
                        zoomState,
                        offsetState,
                        tapOffsetState,
                        historyState,
                        puzzleResultState,
                        totalPiecesState,
                        previewVisibleState,
                        settingsVisibleState,
                        completedState,
                        pausedState,
                        placedPieces
                    )(this)
                }
            } else {
                // With no puzzle data only the top bar in its empty form appears; its back handler
                // is a PuzzleActionCallback with code 0, remembered per viewModel and cast to a
                // no-argument function.
                TopBar(isEmpty = true, onBack = remember(viewModel) { PuzzleActionCallback(0, viewModel) as () -> Unit })
            }
        }

        // Overlay drawn above the board
        Content {
            OverlayToolbar(state = snackbarState, viewModel = viewModel)
        }

        // Show and LoadingIndicator sit outside the isLoadingState check, so they compose in every
        // state of the screen.
        Show(pageState = pageState, anchorlFab = PuzzleComposables.puzzleLambda)

        // Being the last child, the indicator is drawn above everything else and is driven by
        // totalPiecesState.
        LoadingIndicator(totalPiecesState)
    }
}
