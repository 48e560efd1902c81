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
import board.BoardLayoutState
import com.renleria.puzzle.data.model.JigsawDetail
import drag.PieceDragController
import jigsaw.loader.GridSize
import overlay.AlignedBox
import overlay.OverlayBox
import app.ui.compose.PreloadState
import app.state.PlayUiState
import theme.AppColors
import toolbar.OverlayToolbar
import app.ui.TopBar
import widgets.CopyInfoContent
import widgets.LoadingIndicator
import app.puzzle.ui.PositionCallback

/**
 * Main screen content composable.
 */
@Composable
fun DetailContent(
    boardState: BoardLayoutState,
    isLoadingState: State<Boolean>,
    viewModel: PictureGameViewModel,
    pageState: State<GameAnchor?>,
    totalPiecesState: State<Int?>,
    puzzleResultState: MutableState<PlayUiState>,
    tileList: SnapshotStateList<BoardTile>,
    pieceList: SnapshotStateList<PuzzlePiece>,
    detail: JigsawDetail,
    rowCol: GridSize,
    enabledState: MutableState<Boolean>,
    selectedIndexState: MutableState<Int>,
    hintCountState: MutableState<Int>,
    timerState: MutableState<Long?>,
    pieceDragController: PieceDragController,
    pieceSpatialState: CopyInfoContent,
    zoomState: MutableState<Float>,
    offsetState: MutableState<Offset>,
    tapOffsetState: PreloadState,
    historyState: SnapshotStateList<HistoryEntry>,
    previewVisibleState: MutableState<Boolean>,
    settingsVisibleState: MutableState<Boolean>,
    completedState: MutableState<Boolean>,
    pausedState: MutableState<Boolean>,
    placedPieces: SnapshotStateList<PuzzlePiece>,
    snackbarState: State<SnackbarHostState?>,
) {
    // Children later in this Box draw above earlier ones: board, then toolbar overlay, then Show,
    // then the loading indicator. remember(boardState) keeps one PositionCallback per board state
    // rather than one per recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned(remember(boardState) { PositionCallback(boardState, 9) })
            .background(color = AppColors.boardBackground, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Board content composes only while isLoadingState holds true. When it is false, only the
        // layers below are shown.
        if (isLoadingState.value) {
            val jigsawData = puzzleResultState.value.jigsawData
            // Until the result carries jigsawData, only a top bar is shown, so a back action is
            // still available.
            if (jigsawData != null) {
                AlignedBox(modifier = Modifier.fillMaxSize()) {
                    GameScreenContent(
                        viewModel = viewModel,
                        boardState = boardState,
                        pageState = pageState,
                        jigsawData = jigsawData,
                        tileList = tileList,
                        pieceList = pieceList,
                        detail = detail,
                        rowCol = rowCol,
                        enabledState = enabledState,
                        selectedIndexState = selectedIndexState,
                        hintCountState = hintCountState,
                        timerState = timerState,
                        pieceDragController = pieceDragController,
                        pieceSpatialState = pieceSpatialState,
                        zoomState = zoomState,
                        offsetState = offsetState,
                        tapOffsetState = tapOffsetState,
                        historyState = historyState,
                        puzzleResultState = puzzleResultState,
                        totalPiecesState = totalPiecesState,
                        previewVisibleState = previewVisibleState,
                        settingsVisibleState = settingsVisibleState,
                        completedState = completedState,
                        pausedState = pausedState,
                        placedPieces = placedPieces
                    )
                }
            } else {
                // Keyed on viewModel, so the same back callback is reused across recompositions.
                TopBar(show = true, onBack = remember(viewModel) { PuzzleActionCallback(0, viewModel) })
            }
        }

        // Overlay drawn above the board
        OverlayBox {
            // The toolbar composes whatever the loading state is.
            OverlayToolbar(state = snackbarState, viewModel = viewModel)
        }

        // Composed after the board and toolbar, so it is drawn above both.
        Show(pageState = pageState, anchorlFab = PuzzleComposables.puzzleLambda)

        // Composed last, so it sits above every other layer in the Box.
        LoadingIndicator(messageLoading = totalPiecesState)
    }
}
