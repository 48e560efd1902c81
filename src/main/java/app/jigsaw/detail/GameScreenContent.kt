/*
 * Lays out the play screen inside a BoxScope by calling composables in a fixed order. The order is
 * the board from PuzzleScreen, full-size AlignedBox layers built from tileList and
 * completedPieces, overlays from drawPlayOverlay, and Content blocks for dialogs, hint tips and
 * the exit prompt. Every input arrives through the constructor as a Compose state holder or a
 * plain object. Reading .value during invoke, as with settingsState, showCompleteDialog and
 * showExitPrompt, subscribes this composition, so it reruns when those values change. Children of
 * a Box draw in the order they are emitted, so later calls here sit above earlier ones.
 */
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
import app.puzzle.drag.DragController
import app.jigsaw.action.SwitchLambda
import app.jigsaw.select.JigsawDetailAction
import app.puzzle.drag.PieceDragController
import app.puzzle.ui.PuzzleScreen
import app.puzzle.ui.TipController
import app.puzzle.ui.drawPlayOverlay
import app.ui.compose.AlignedBox
import app.settings.SettingsSectionContent
import app.state.PlayUiState
import app.ui.compose.ActionHandler
import app.ui.compose.Content
import app.ui.compose.ComposeLambda
import app.ui.compose.PreloadState
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.GridSize
import jigsaw.loader.JigsawData
import android.media.MediaPlayer
import androidx.compose.ui.geometry.Offset
import app.ui.compose.AddTipAnimState
import com.renleria.puzzle.game.core.PieceItem

/**
 * Holds the state holders and controllers that the screen shares. invoke reads some of them and
 * passes most of them on to child composables, but writes none of them itself.
 */
class GameScreenContent(
    private val viewModel: PictureGameViewModel,
    private val navigator: DragController,
    private val uiState: State<Boolean>,
    private val puzzleData: JigsawData,
    private val selectedPieces: SnapshotStateList<PieceItem>,
    private val placedPieces: SnapshotStateList<PieceItem>,
    private val detail: JigsawDetail,
    private val gameConfig: GridSize,
    private val showDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val moveCount: MutableState<Boolean>,
    private val hintVisible: MutableState<Boolean>,
    private val hint: MediaPlayer?,
    private val timer: TipController,
    private val showCompleteDialog: MutableState<Boolean>,
    private val showExitPrompt: MutableState<Boolean>,
    private val effectsState: AddTipAnimState,
    private val tileList: SnapshotStateList<Any>,
    private val settingsState: MutableState<PlayUiState>,
    private val timerState: State<Boolean>,
    private val isPaused: MutableState<Offset>,
    private val isFinished: MutableState<Boolean>,
    private val scoreState: MutableState<Boolean>,
    private val hintState: MutableState<Boolean>,
    private val completedPieces: SnapshotStateList<Any>
) {
    /**
     * scope is needed because align is only available inside a BoxScope. It is also forwarded to
     * the dialog wrapper below.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        val detailValue = detail
        // Keyed on detail, so the same callback instance is reused across recompositions and
        // rebuilt only when a different detail is supplied.
        val jigsawDetailRecompose = remember(detailValue) {
            JigsawDetailAction(detailValue, 1) as () -> Unit
        }
        PuzzleScreen(
            viewModel, navigator, uiState, puzzleData, selectedPieces, placedPieces,
            jigsawDetailRecompose
        )
        val modifier = Modifier
        val pieceStates = PieceState(tileList, 1)
        AlignedBox(
            modifier = modifier.fillMaxSize(),
            content = pieceStates
        )
        val settingsValue = settingsState.value
        // The debug button appears only when debugMode is set and is pinned bottom-start through
        // the received scope. gameConfig is read only here.
        if (settingsValue.debugMode) {
            val alignModifier = with(scope) { modifier.align(Alignment.BottomStart) }
            DebugPlayButton(alignModifier, viewModel, gameConfig.pieceCount)
        }
        // Both values come from the same settingsValue snapshot, so one pass never mixes old and
        // new settings.
        val enableBorder = settingsValue.enableBorder
        val tipsCount = settingsValue.tipsCount
        // With no keys, this handler is built on first composition and then reused for the life of
        // this call site.
        val uiStateAction = remember { ActionHandler(uiState, timerState) as () -> Unit }
        // Keyed handlers are rebuilt when any listed key changes. hint may be null and is passed
        // through as is.
        val viewModelAction = remember(viewModel) { PuzzleActionCallback(1, viewModel) as () -> Unit }
        val dragControllerAction = remember(hint, viewModel) { SwitchLambda(14, hint, viewModel) as (Boolean) -> Unit }
        val tipControllerAction = remember(timer, viewModel) { ActionHandler(13, timer, viewModel) as () -> Unit }
        // The handler takes an Offset, which matches what isPaused holds. The cast widens only the
        // type parameter.
        val pauseStateAction = remember { PuzzleActionHandler(isPaused as MutableState<Any?>, 12) as (Offset) -> Unit }
        drawPlayOverlay(
            Modifier,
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
        Content(
            ShowDialogWithModifierRecompose(
                scope = scope,
                detail = detailValue,
                showDialog = showDialog,
                navigator = playStateValue
            )
        )
        val composeLambda = ComposeLambda(moveCount, isFinished, viewModel, 4)
        Content(composeLambda)
        val rewardLambda: @Composable () -> Unit = { HintTips(
            viewModel, timerState, uiState, scoreState, effectsState, hintState
        ) }
        Content(rewardLambda)
        val jigsawDetailLambda = PieceState(completedPieces, 0)
        AlignedBox(
            modifier = modifier.fillMaxSize(),
            content = jigsawDetailLambda
        )
        // The completion layer needs both the flag and a non-null player. When hint is null,
        // setting showCompleteDialog shows nothing here.
        if (showCompleteDialog.value && hint != null) {
            val controllerRecompose = SettingsSectionContent(hint, 3)
            AlignedBox(
                modifier = modifier.fillMaxSize(),
                content = controllerRecompose
            )
        }
        // The prompt receives the state holder itself rather than its current value.
        if (showExitPrompt.value) {
            val promptState = showExitPrompt
            Content(ExitPromptContent(promptState))
        }
        // Remembered once, so the same object survives recomposition.
        val overlayModifier = remember {
            StateCheckLambda(isPaused, 2)
        }
        // Emitted last, so this effects overlay draws above every earlier layer.
        drawPlayOverlay(null, effectsState, overlayModifier)
    }
}
