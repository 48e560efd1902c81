/*
 * Renders the puzzle detail screen: with no detail it shows only a top bar over an empty-state
 * view, otherwise a detail card above a bottom panel where the player picks a grid level and
 * starts. The selected level lives in one remembered state that the card, the panel and the view
 * model's grid updates all share. A first-time finger guide is created only when no game has been
 * played yet. It is shown on entry and dismissed on disposal. A separate effect listens to the
 * view model's results and opens a confirm dialog when a puzzle finishes, and confirming restarts
 * the chosen level from scratch.
 */
@file:JvmName("ResultEffectsKt")

package app.jigsaw.action

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.coins.PuzzleDetailViewModel
import app.guide.ui2.GuideController
import app.guide.ui2.GuideFinger
import app.jigsaw.select.BottomPanel
import app.jigsaw.intent.PuzzleFinished
import app.jigsaw.select.showConfirmDialog
import app.jigsaw.select.PuzzleDetailCard
import app.jigsaw.select.TopBar
import app.jigsaw.stats.GameStats
import com.renleria.puzzle.R
import theme.AppColors
import app.ui.compose.EmptyStateView
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.JigsawStorage
import com.moloco.sdk.internal.publisher.cv6bbft_2
import java.io.File

@Composable
fun DetailContent(detailProvider: () -> JigsawDetail?) {
    // The provider is read on each composition; a null result draws the fallback layout and
    // returns early, so none of the view models or effects below are created.
    val detail = detailProvider() ?: run {
        Box(
            modifier = Modifier.fillMaxSize().background(AppColors.background)
        ) {
            TopBar(Modifier.align(Alignment.TopStart))
            EmptyStateView(modifier = Modifier.align(Alignment.Center).wrapContentSize())
        }
        return
    }
    val context = LocalContext.current as ComponentActivity
    // Scoped to the activity, so this view model lives as long as the activity rather than this
    // composable.
    val detailViewModel = viewModel<PuzzleDetailViewModel>(context)
    // No key is passed, so a view model already created for this owner is reused and the factory's
    // detail is only used on first creation.
    val puzzleViewModel: JigsawPuzzleViewModel = viewModel(
        factory = PuzzleViewModelFactory(detail)
    )

    val levels = JigsawStorage.levels
    // The remember has no key, so the saved level is looked up once, from the first detail's piece
    // attribute, and kept across recompositions.
    val currentLevel = remember { JigsawStorage.findLevel(detail.attr.piece) }
    // 没有已保存的关卡时使用默认关卡
    val level = currentLevel ?: PieceResolver.resolveState(detail)
    // The selection starts at the default resolved level, not the saved one, so it can differ from
    // the card's initial grid until the player picks.
    val selectedLevel = remember { mutableStateOf(PieceResolver.resolveState(detail)) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    // 手指引导：首次游玩时显示
    val showGuide = remember { mutableStateOf(GameStats.playedCount() <= 0) }
    // The scope and controller are remembered only in this branch; when showGuide is false the
    // guide calls below are skipped through the null checks.
    val guideController = if (showGuide.value) {
        val scope = rememberCoroutineScope()
        remember { GuideController(scope) }
    } else {
        null
    }

    // Both effects are keyed on detail, so a new detail disposes the old guide and shows it again.
    LaunchedEffect(detail) {
        guideController?.show()
    }
    DisposableEffect(detail) {
        onDispose { guideController?.dismiss() }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopBar(Modifier.fillMaxWidth().wrapContentHeight())
            val horizontalMargin = dimensionResource(R.dimen.default_horizontal_margin)
            // Zero height plus weight 1 lets this box take whatever vertical space the top bar and
            // bottom panel leave.
            Box(modifier = Modifier.fillMaxWidth().height(0.dp).weight(1f)) {
                PuzzleDetailCard(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = horizontalMargin),
                    detail = detail,
                    initRowCol = level,
                    curRowColProvider = { selectedLevel.value },
                    onShareSaveClick = remember(detail) { ShareResultHandler(detail, detailViewModel) }
                )
            }
            BottomPanel(
                detail = detail,
                levels = levels,
                currentLevel = level,
                levelProvider = { selectedLevel.value },
                onLevelSelected = { newLevel ->
                    selectedLevel.value = newLevel
                    puzzleViewModel.onGridChanged(newLevel)
                },
                onClickStart = { puzzleViewModel.start(selectedLevel.value, currentLevel) },
                guide = guideController
            )
        }
        // Drawn after the column inside the same Box, so the finger overlays the content.
        if (guideController != null && guideController.visible.value) {
            GuideFinger(guideController.params)
        }
    }
    // On confirm, the wiping happens before starting, and start then receives null instead of the
    // saved level.
    showConfirmDialog(
        showDialog = showConfirmDialog,
        // Start anew at the chosen level: the progress and the pieces saved at that level go.
        onConfirmClick = {
            val chosen = selectedLevel.value
            detail.attr.clearProgress()
            File(cv6bbft_2.ms365p12(chosen.cols, chosen.rows, detail.uuid)).delete()
            puzzleViewModel.start(chosen, null)
        },
    )
    ObserveResultEffect(puzzleViewModel, showConfirmDialog)
}

@Composable
fun ObserveResultEffect(puzzleViewModel: JigsawPuzzleViewModel, showConfirmDialog: MutableState<Boolean>) {
    // Keyed on Unit, so collection starts once and runs until this composable leaves the
    // composition.
    LaunchedEffect(Unit) {
        puzzleViewModel.resultState.collect { result ->
            when (result) {
                // Only a finish opens the dialog; every other result is ignored, and a repeated
                // finish simply sets true again.
                PuzzleFinished -> showConfirmDialog.value = true
                else -> {}
            }
        }
    }
}
