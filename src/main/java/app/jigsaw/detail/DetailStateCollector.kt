/*
 * Routes the UI events from the view model's uiEventEmitter into one ButtonClickLambda built from
 * the piece and tile lists, the drag and layout controllers and the selection, busy, move, hint
 * and timer states, so each event changes that Compose state directly.
 */
package app.jigsaw.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import board.BoardLayoutState
import drag.PieceDragController
import app.ui.compose.PreloadState
import widgets.CopyInfoContent

/**
 * Collects the view model's UI events and applies them to the board, piece and selection states.
 */
suspend fun DetailStateCollector(
    viewModel: PictureGameViewModel,
    pieceList: SnapshotStateList<PuzzlePiece>,
    tileList: SnapshotStateList<BoardTile>,
    pieceInfo: PieceDragController,
    boardState: BoardLayoutState,
    selectedIndexState: MutableState<Int?>,
    pieceSpatialState: CopyInfoContent,
    dragState: MutableState<Offset>,
    tapOffsetState: PreloadState,
    busyState: MutableState<Boolean>,
    moveState: MutableState<Boolean>,
    hintCountState: MutableState<Int>,
    timerState: MutableState<Long?>,
) {
    // One collector instance handles every event; this function returns only when collection of
    // the emitter ends.
    viewModel.uiEventEmitter.collect(
        ButtonClickLambda(
            pieceList, tileList, pieceInfo, boardState, selectedIndexState, pieceSpatialState,
            viewModel, dragState, tapOffsetState, busyState, moveState, hintCountState, timerState
        )
    )
}
