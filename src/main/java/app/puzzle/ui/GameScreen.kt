/*
 * Draws the puzzle play screen and the picture detail bar. PuzzleScreen paints the play-state
 * background and hands the pieces, drag controller, padding and top bar height to
 * BoxColumnContent, along with two remembered states that a completion effect also drives.
 * PuzzleInfoBar turns readiness progress into a boolean, reruns an effect each time that boolean
 * flips, and shows the detail content under the top-tip shimmer theme.
 */
package app.puzzle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import app.jigsaw.detail.LocalPlayState
import app.jigsaw.detail.PictureGameViewModel
import app.puzzle.drag.DragController
import app.resources.AppResources
import com.valentinilk.shimmer.LocalShimmerTheme
import app.ui.compose.ActionDispatcher
import androidx.compose.foundation.layout.Box
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.loader.JigsawData
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/**
 * 拼图游戏主界面：铺满背景，并在完成状态变化时触发完成处理。
 */
@Composable
fun PuzzleScreen(
    viewModel: PictureGameViewModel,
    playState: DragController,
    isFinished: State<Boolean>,
    jigsawData: JigsawData,
    layoutList: SnapshotStateList<PieceItem>,
    bottomList: SnapshotStateList<PieceItem>,
    onAnimFinished: () -> Unit,
) {
    val pieceState = LocalPlayState.current
    val contentPadding = dimensionResource(AppResources.DimenIds.play_content_padding_horizontal)
    val topBarHeight = dimensionResource(AppResources.DimenIds.top_bar_height)

    val scope = rememberCoroutineScope()
    // Both states are shared by VisibilityLaunchedEffect and BoxColumnContent, so the effect can
    // change what the content draws; alpha starts at 1 and visible starts false, and remember
    // keeps them across recompositions.
    val alpha0to1 = remember { mutableFloatStateOf(1f) }
    val visible = remember { mutableStateOf(false) }

    // Keyed on the completion value, so the effect is cancelled and relaunched each time it flips,
    // for example false to true; the remembered scope it receives is not cancelled by that
    // relaunch.
    LaunchedEffect(key1 = isFinished.value) {
        (VisibilityLaunchedEffect(isFinished, scope, visible, viewModel, alpha0to1, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    Box(
        modifier = Modifier.fillMaxSize()
            .background(color = Color(pieceState.colors.background.toULong()), shape = RectangleShape)
    ) {
        BoxColumnContent(
            state = pieceState,
            playState = playState,
            jigsawData = jigsawData,
            svgBoxPadding = contentPadding,
            topBarHeight = topBarHeight,
            isComplete = isFinished,
            svgPoint0List = bottomList,
            svgLayoutPieceList = layoutList,
            visible = visible,
            vm = viewModel,
            alpha0to1 = alpha0to1,
            onFinishSound = onAnimFinished
        )
    }
}

@Composable
fun PuzzleInfoBar(
    detail: JigsawDetail,
    isReady: State<Float>,
    onReady: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // derivedStateOf only notifies readers when the comparison result changes, so progress 0.1,
    // 0.2, 0.39 causes no rerun, while reaching 0.4 flips it to true once.
    val showShimmer = remember { derivedStateOf { ActionDispatcher(isReady, 13).invoke() as Float >= 0.4f } }

    LaunchedEffect(key1 = showShimmer.value) {
        (AdLoadEffect(showShimmer, scope, onReady, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    // Content inside reads topTipShimmer as its shimmer theme instead of the library default.
    CompositionLocalProvider(LocalShimmerTheme provides topTipShimmer) {
        JigsawDetailContent(isReady, showShimmer, detail)()
    }
}
