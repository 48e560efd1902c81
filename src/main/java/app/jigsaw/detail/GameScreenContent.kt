package app.jigsaw.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.banner.PuzzleActionHandler
import app.coins.RewardContentLambda
import app.image.PlayState
import app.jigsaw.action.SwitchLambda
import app.jigsaw.select.JigsawDetailAction
import app.puzzle.drag.PieceDragController
import app.puzzle.ui.PuzzleScreen
import app.puzzle.ui.TipController
import app.puzzle.ui.drawPlayOverlay
import app.puzzle.ui.drawPuzzleDialog
import app.settings.SettingsSectionContent
import app.state.PlayUiState
import app.ui.compose.ActionHandler
import app.ui.compose.BoxLayouts
import app.ui.compose.ComposeLambda
import app.ui.compose.PreloadState
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.GridSize
import jigsaw.loader.JigsawData

/**
 * Holds the play screen's state and emits its layers into the caller's BoxScope. Layers are
 * emitted in the order of the calls below.
 */
class GameScreenContent(
    private val viewModel: PictureGameViewModel,
    private val navigator: PlayState,
    private val uiState: State<PlayUiState>,
    private val puzzleData: JigsawData,
    private val selectedPieces: SnapshotStateList<Any>,
    private val placedPieces: SnapshotStateList<Any>,
    private val detail: JigsawDetail,
    private val gameConfig: GridSize,
    private val showDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val moveCount: MutableState<Int>,
    private val hintVisible: MutableState<Boolean>,
    private val hint: PieceDragController?,
    private val timer: TipController,
    private val showCompleteDialog: MutableState<Boolean>,
    private val showExitPrompt: MutableState<Boolean>,
    private val effectsState: PreloadState,
    private val tileList: SnapshotStateList<Any>,
    private val settingsState: MutableState<PlayUiState>,
    private val timerState: State<Boolean>,
    private val isPaused: MutableState<Boolean>,
    private val isFinished: MutableState<Boolean>,
    private val scoreState: MutableState<Int>,
    private val hintState: MutableState<Boolean>,
    private val completedPieces: SnapshotStateList<Any>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val detailValue = detail
        // Keyed on detail, so PuzzleScreen gets the same action instance until a different detail
        // is passed.
        val jigsawDetailRecompose = remember(detailValue) {
            JigsawDetailAction(detailValue, 1)
        }
        PuzzleScreen(
            viewModel, navigator, uiState, puzzleData, selectedPieces, placedPieces,
            jigsawDetailRecompose
        )
        val modifier = Modifier
        val pieceStates = PieceState(tileList, 1)
        BoxLayouts.AlignedBox(
            modifier = modifier.fillMaxSize(),
            content = pieceStates
        )
        // Reading the value here makes the whole invoke recompose when the settings state changes.
        val settingsValue = settingsState.value
        if (settingsValue.debugMode) {
            // align is only available with a BoxScope receiver, hence with(scope).
            val alignModifier = with(scope) { modifier.align(Alignment.BottomStart) }
            PlayButton(alignModifier, viewModel, gameConfig.pieceCount)
        }
        val enableBorder = settingsValue.enableBorder
        val tipsCount = settingsValue.tipsCount
        // Remembered without keys, so it keeps the uiState and timerState objects from the first
        // composition.
        val uiStateAction = remember { ActionHandler(uiState, timerState) }
        // Rebuilt only when the listed keys change. Otherwise the same handler is passed on each
        // recomposition.
        val viewModelAction = remember(viewModel) { GameScreenAction(1, viewModel) }
        val dragControllerAction = remember(hint, viewModel) { PuzzleActionHandler(14, hint, viewModel) }
        val tipControllerAction = remember(timer, viewModel) { ActionHandler(13, timer, viewModel) }
        // Remembered without keys, so it stays bound to the first isPaused state.
        val pauseStateAction = remember { SwitchLambda(isPaused, 12) }
        drawPuzzleDialog(
            null,
            navigator,
            uiState,
            showDialog,
            isLoading,
            enableBorder,
            moveCount,
            tipsCount,
            hintVisible,
            uiStateAction,
            viewModelAction,
            dragControllerAction,
            tipControllerAction,
            pauseStateAction
        )
        val playStateValue = navigator
        BoxLayouts.Content(
            ShowDialogWithModifierRecompose(
                scope = scope,
                detail = detailValue,
                showDialog = showDialog,
                navigator = playStateValue
            )
        )
        val composeLambda = ComposeLambda(moveCount, isFinished, viewModel, 4)
        BoxLayouts.Content(composeLambda)
        val rewardLambda = RewardContentLambda(
            viewModel, timerState, uiState, scoreState, effectsState, hintState
        )
        BoxLayouts.Content(rewardLambda)
        val jigsawDetailLambda = PieceState(completedPieces, 0)
        BoxLayouts.AlignedBox(
            modifier = modifier.fillMaxSize(),
            content = jigsawDetailLambda
        )
        // This layer needs both the flag and a non-null hint. With a null hint nothing is shown
        // even when the flag is set.
        if (showCompleteDialog.value && hint != null) {
            val controllerRecompose = SettingsSectionContent(hint, 3)
            BoxLayouts.AlignedBox(
                modifier = modifier.fillMaxSize(),
                content = controllerRecompose
            )
        }
        if (showExitPrompt.value) {
            val promptState = showExitPrompt
            // The prompt gets the MutableState itself rather than its current value.
            BoxLayouts.Content(ExitPromptContent(promptState))
        }
        val overlayModifier = remember {
            StateCheckLambda(isPaused, 2)
        }
        // Drawn after every other call, so it is the last layer emitted.
        drawPlayOverlay(null, effectsState, overlayModifier)
    }
}
