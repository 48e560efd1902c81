/*
 * Composes the puzzle play screen for a detail and a grid size. Until both are present, the detail
 * has a source image and the grid matches a stored level, it shows only a loading indicator. Once
 * ready, it builds a view model and a drag controller and draws the board, tray, top bar, theme
 * list, draggable preview and hint popup. User actions go to the view model as intents. Its state
 * flow drives the loading and finished flags, while its event stream, collected in PlayEffects,
 * replaces the board and tray lists and places hinted pieces. Running out of hints leads to
 * requestHint, which shows a rewarded ad and adds tips from the ad's callback.
 */
package app.jigsaw.detail

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.offset
import app.puzzle.ui.DragPointerCoroutine
import app.puzzle.ui.PlayViewerContent
import app.puzzle.ui.PuzzleScreen
import nordarel.fixStatusBarPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renleria.puzzle.R
import com.renleria.puzzle.data.model.JigsawDetail

import app.ui.compose.AddTipAnimState
import app.ui.compose.AlignedBox
import app.puzzle.drag.DragController
import app.ui.offset.OverlayItem

import app.puzzle.ui.TipController
import app.puzzle.ui.PlayTipsVisibility
import app.puzzle.ui.PositionCallback
import app.puzzle.drag.ContainerDragHandler
import app.puzzle.drag.DragSource
import app.puzzle.ui.ThemeList
import app.puzzle.ui.drawPlayOverlay
import app.state.BottomList
import app.state.ClearLayout
import app.state.LayoutCleared
import app.state.LayoutList
import app.state.PlaceNexPiece
import app.state.UpdateMode
import app.state.UpdateTheme
import app.ui.compose.ActionHandler
import torlerix.GridStateHolder
import app.state.PlayInit
import app.state.UpdateBottomList
import app.state.UpdateLayoutList
import com.renleria.puzzle.game.core.PieceItem

import ads.AdCallback
import ads.AdProvider
import ads.stats.LifecycleScopedTrackers
import app.data.RewardData
import app.data.ShareSource
import app.firestore.AppContextHolder
import app.host.JigsawRouter
import app.puzzle.ui.LoadingIndicator
import app.state.AddTips
import app.state.LoadData
import app.state.PlayStatus
import app.state.TipsNotEnough
import app.state.TryUseTips
import app.util.builder.ListBuilder
import nordarel.clickableDefault
import jigsaw.loader.GridSize
import jigsaw.loader.JigsawStorage
import torlerix.ThemeRegistry
import tracking.PlayEntry
import tracking.Tracker

/**
 * Defaults to the theme selected when it is first read; PlayScreen provides its own playStyle, so
 * descendants see the theme last picked in ThemeList.
 */
val LocalPlayState = compositionLocalOf { ThemeRegistry.selectedTheme() }

/**
 * Both providers are read on each composition; a missing or unsupported input returns early, so
 * none of the state or effects below exist yet.
 */
@Composable
fun PlayScreen(detailProvider: () -> JigsawDetail?, rowColProvider: () -> GridSize?) {
    val detail = detailProvider()
    val grid = rowColProvider()
    // Only supported grids with a source image can be played
    if (detail == null || grid == null || detail.bean.srcUrl.isNullOrEmpty() ||
        JigsawStorage.levels.none { it.rows == grid.rows && it.cols == grid.cols }
    ) {
        // The indicator gets a fresh state that nothing else writes, so it stays shown for as long
        // as the early return is taken.
        LoadingIndicator(remember { mutableStateOf(true) })
        return
    }
    // Written on every composition, so a later startPlay with this detail finds this grid through
    // findLevel.
    detail.attr.piece = grid.pieceCount
    // Keyed on the detail, so the router's current detail is set once per detail, not on every
    // recomposition.
    LaunchedEffect(detail) {
        JigsawRouter.detail = detail
    }

    // The factory is used only when no view model exists yet for the current owner, so a later
    // detail or grid does not rebuild it.
    val viewModel: PictureGameViewModel = viewModel(factory = DetailViewModelFactory(detail, grid))
    val uiState = viewModel.currentState.collectAsStateWithLifecycle()
    // Wrapped in derivedStateOf so readers recompose only when the Loading comparison flips, not
    // on every state emission.
    val isLoading = remember { derivedStateOf { uiState.value.state == PlayStatus.Loading } }
    val isFinished = remember { derivedStateOf { uiState.value.state == PlayStatus.Finished } }
    val isDialogOpen = remember { mutableStateOf(false) }
    // Board and tray lists are filled only by the event collector in PlayEffects and read by
    // PuzzleScreen.
    val boardList = remember { mutableStateListOf<PieceItem>() }
    val trayList = remember { mutableStateListOf<PieceItem>() }
    // These two lists are passed only to the DragController built below.
    val overlayerList = remember { mutableStateListOf<OverlayItem>() }
    val dragLayerList = remember { mutableStateListOf<OverlayItem>() }

    val dragScope = rememberCoroutineScope()
    val joinDistance = dimensionResource(R.dimen.play_piece_drag_join_distance)
    val antiShakePadding = dimensionResource(R.dimen.play_piece_drag_anti_shake_padding)
    val itemBoundsInset = dimensionResource(R.dimen.play_piece_drag_item_bounds_inset)
    // Created once with the first view model and grid; later recompositions never rebuild it.
    // The dimensions go in as dp values; the controller scales them by the density. The second
    // float is the content handler's margin, BaseState's default.
    val dragController = remember {
        DragController(
            viewModel, dragScope, 1.0f, 2.0f, itemBoundsInset.value, joinDistance.value,
            overlayerList, dragLayerList, antiShakePadding.value
        )
    }

    val phase = remember { mutableStateOf(uiState.value.state) }
    val showTips = remember { mutableStateOf(false) }
    val showPreview = remember { mutableStateOf(false) }
    val showThemes = remember { mutableStateOf(false) }
    val borderOnly = remember { mutableStateOf(false) }
    val playStyle = remember { mutableStateOf(ThemeRegistry.selectedTheme()) }
    val tipsVisible = remember { mutableStateOf(false) }
    val tipsPending = remember { mutableStateOf(false) }
    val tipsVisibility = remember { TipController(tipsVisible, tipsPending) }
    // A null key never changes, so this behaves like a plain remember.
    val addTipAnimState = remember(null) { AddTipAnimState() }
    // Written by the top bar's tipsCenter callback with the offset it reports.
    val dragOffset = remember { mutableStateOf(Offset.Zero) }
    val isInBackground = remember { mutableStateOf(false) }
    // Idle tracking only runs while the game is visible, loaded and not covered by a dialog
    val idleEnabled = remember {
        derivedStateOf { !isInBackground.value && !isLoading.value && !isDialogOpen.value }
    }
    val hintPending = remember { mutableStateOf(false) }
    val showAds = remember { mutableStateOf(false) }
    // Guards the finish handling so tracking and opening the complete screen run once, even if
    // isFinished turns false and true again.
    val firstFinish = remember { mutableStateOf(true) }

    // Keyed on the flag's value, so the effect restarts at each flip and acts only on the flip to
    // true.
    LaunchedEffect(isFinished.value) {
        if (isFinished.value && firstFinish.value) {
            firstFinish.value = false
            Tracker.finished(detail)
            // The last piece placed opens the complete screen.
            JigsawRouter.openComplete(detail)
        }
    }

    PlayEffects(
        viewModel, dragController, idleEnabled, tipsVisibility, boardList, trayList, phase,
        showTips, showPreview, isInBackground, addTipAnimState, hintPending, showAds
    )

    // Keyed on the detail, so the load intent is sent once per detail rather than on each
    // recomposition.
    LaunchedEffect(detail) {
        viewModel.handleIntent(LoadData.INSTANCE)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed on dispose and added again if the lifecycle owner changes, so no
    // callback outlives this composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    isInBackground.value = true
                    tipsVisibility.pause()
                }
                // Tips resume only when no dialog covers the screen; the background flag also
                // feeds idleEnabled.
                Lifecycle.Event.ON_START -> {
                    isInBackground.value = false
                    if (!isDialogOpen.value) {
                        tipsVisibility.resume()
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Back closes the preview first, then the tips popup, and only then exits; with both open, the
    // first press closes the preview, the second the tips, the third leaves.
    AlignedBox(Modifier) {
        BackHandler {
            when {
                showPreview.value -> showPreview.value = false
                showTips.value -> showTips.value = false
                else -> exitPlay(isLoading, isFinished)
            }
        }
    }

    CompositionLocalProvider(LocalPlayState provides playStyle.value) {
        // The position callback is remembered per drag controller, so recomposition does not build
        // a new one.
        Box(Modifier.fillMaxSize().onGloballyPositioned(remember(dragController) { PositionCallback(dragController, 9) })) {
            // The board below the top bar and the tray under it, fitted to the picture's ratio.
            val jigsawData = uiState.value.jigsawData
            // Board and tray are composed only after the state carries puzzle data.
            if (jigsawData != null) {
                PuzzleScreen(viewModel, dragController, isFinished, jigsawData, boardList, trayList) {}
            }
            // The top bar: back, clear, border-only, preview, themes and the hints with their count.
            drawPlayOverlay(
                Modifier, dragController, isFinished, showPreview, borderOnly, uiState.value.enableBorder, showThemes,
                uiState.value.tipsCount, tipsVisible,
                onBackClick = { exitPlay(isLoading, isFinished) },
                onClearClick = { viewModel.handleIntent(ClearLayout.INSTANCE) },
                onBorderClick = { viewModel.handleIntent(UpdateMode(it)) },
                onTipsClick = { viewModel.handleIntent(TryUseTips(1, false)) },
                tipsCenter = { dragOffset.value = it }
            )
            // The registry's themes are handed over as GridStateHolder items without a checked
            // cast. A pick sets playStyle, which re-provides LocalPlayState, and tells the view
            // model.
            @Suppress("UNCHECKED_CAST")
            ThemeList(showThemes, { ThemeRegistry.themes as List<GridStateHolder> }, playStyle.value) {
                playStyle.value = it
                viewModel.handleIntent(UpdateTheme(it))
            }
            // The preview of the whole picture, below the top bar; it is dragged about the play area.
            AnimatedVisibility(
                visible = showPreview.value,
                modifier = Modifier.fixStatusBarPadding()
                    .padding(
                        start = dimensionResource(R.dimen.default_horizontal_margin),
                        top = dimensionResource(R.dimen.top_bar_padding) + dimensionResource(R.dimen.top_bar_height) +
                            dimensionResource(R.dimen.play_viewer_padding_top)
                    )
                    .offset { dragController.layerOffset.value }
                    .size(dimensionResource(R.dimen.play_viewer_size))
                    .onGloballyPositioned(remember(dragController) { PositionCallback(dragController, 7) })
                    .pointerInput(dragController) { DragPointerCoroutine(dragController)(this) }
            ) {
                PlayViewerContent(playStyle.value, detail, showPreview)(this)
            }
            // Composed after the other layers, so the hint popup sits above them; HintTips itself
            // hides it while loading or finished.
            HintTips(viewModel, isLoading, isFinished, showTips, addTipAnimState, showAds)
            // The debug button's step is the grid's piece count, so one tap asks TryUseTips for
            // that many pieces with the flag set to true.
            if (uiState.value.debugMode) {
                DebugPlayButton(Modifier.align(Alignment.BottomStart), viewModel, grid.pieceCount)
            }
        }
    }
}

/**
 * Records the play entry, then opens the detail on the level matching its saved piece count, or
 * the default level when none matches.
 */
fun startPlay(detail: JigsawDetail) {
    Tracker.record(1, PlayEntry, false)
    // Set before navigating so the play destination finds this detail, on the grid it was saved
    // with (the default level for a puzzle never played).
    JigsawRouter.openDetailWithCallback(detail, JigsawStorage.findLevel(detail.attr.piece) ?: JigsawStorage.defaultLevel())
}

/**
 * Holds the screen's long-running effects; it takes PlayScreen's states as parameters so it can
 * write them.
 */
@Composable
fun PlayEffects(
    viewModel: PictureGameViewModel,
    dragController: DragController,
    idleEnabled: State<Boolean>,
    tipsVisibility: TipController,
    boardList: SnapshotStateList<PieceItem>,
    trayList: SnapshotStateList<PieceItem>,
    phase: MutableState<*>,
    showTips: MutableState<Boolean>,
    showPreview: MutableState<Boolean>,
    isInBackground: MutableState<Boolean>,
    addTipAnimState: AddTipAnimState,
    hintPending: MutableState<Boolean>,
    showAds: MutableState<Boolean>
) {
    // Re-keyed on the boolean, so onIdleChanged runs only when idleEnabled flips, for example to
    // false when the app goes to the background.
    LaunchedEffect(idleEnabled.value) {
        tipsVisibility.onIdleChanged(idleEnabled.value)
    }
    // Keyed on Unit, so a single collector runs for as long as PlayEffects stays composed and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // A hint asked for with none left offers the rewarded ad, as from the popup.
        viewModel.uiEventEmitter.collect { event ->
            // The layout area's and the tray's pieces are replaced whole, as the view model sends them.
            when (event) {
                is PlayInit -> {
                    // Clear then addAll replaces the whole contents, so the lists always mirror
                    // the view model's latest copy.
                    boardList.clear(); boardList.addAll(event.layoutList)
                    trayList.clear(); trayList.addAll(event.bottomList)
                }
                is UpdateLayoutList -> { boardList.clear(); boardList.addAll(event.list) }
                is UpdateBottomList -> { trayList.clear(); trayList.addAll(event.list) }
                // A clear sends the layout area's loose pieces back to the tray.
                is LayoutCleared -> {
                    // Each cleared piece is reset with updatePlace(0) before both lists are
                    // requested again, so the resent lists reflect the reset pieces.
                    event.list.forEach { it.updatePlace(0) }
                    viewModel.handleIntent(LayoutList(true, false))
                    viewModel.handleIntent(BottomList(true))
                }
                // A hint's pieces go to their homes on the board and are placed there.
                is PlaceNexPiece -> {
                    // A hard cast: it throws ClassCastException if the content handler is of any
                    // other type.
                    val board = dragController.getHandler(DragSource.Content) as ContainerDragHandler
                    for (piece in event.list) {
                        // The offset is reset to 0,0 before the piece is handed to the board
                        // handler. addItem's result is wrapped in an ActionHandler on the
                        // controller's scope and invoked at once, once per piece.
                        piece.updateOffset(0, 0)
                        ActionHandler(2, board.addItem(piece), dragController.coroutineScope)()
                    }
                    // The tray is shown again without them.
                    viewModel.handleIntent(BottomList(true))
                }
            }
            // Checked after the when for every event, since TipsNotEnough has no branch there. It
            // is skipped in the background; otherwise it hides the popup and requests the two-tip
            // rewarded ad.
            if (event == TipsNotEnough && !isInBackground.value) {
                showTips.value = false
                requestHint(viewModel, showAds, addTipAnimState, true)
            }
        }
    }
}

/** Leaves the play screen unless it is still loading; unfinished games may show the quit ad first. */
fun exitPlay(isLoading: State<Boolean>, isFinished: State<Boolean>) {
    // While loading, the exit request is ignored entirely.
    if (!isLoading.value) {
        if (isFinished.value) {
            // The pause observer's listener is cleared in both branches before navigating back.
            LifecycleScopedTrackers.getPauseObserver()?.listener = null
            ListBuilder.navigateBack()
        } else {
            // A failure while hiding the banner is swallowed, so the exit still goes ahead.
            try {
                AdProvider.getAdManager()?.hideBanner()
            } catch (e: Throwable) {
            }
            LifecycleScopedTrackers.getPauseObserver()?.listener = null
            // The quit ad is shown under the "quit_paint" scene only when the exit trigger flag is
            // on, and before navigating back.
            if (AppContextHolder.interstitialAdExitTrigger) {
                LifecycleScopedTrackers.getPauseObserver()?.show("quit_paint")
            }
            ListBuilder.navigateBack()
        }
    }
}

/**
 * The popped flag picks the scene and the reward: true gives "hint_popped" and 2 tips, false gives
 * "hint_zoomIn" and 1 tip.
 */
fun requestHint(
    viewModel: PictureGameViewModel,
    displayAds: MutableState<Boolean>,
    addTipAnimState: AddTipAnimState,
    popped: Boolean
) {
    val giftType = ShareSource.NGift
    val placement = if (popped) "hint_popped" else "hint_zoomIn"
    val hintLabel = if (popped) "2hint" else "1hint"
    val count = if (popped) 2 else 1
    val rewardedAd = LifecycleScopedTrackers.getResumeObserver()
    // With no resume observer, nothing is shown and no tips are added.
    if (rewardedAd != null) {
        // The callback is replaced on each call, so only the latest request's reward applies;
        // onClosed clears it.
        rewardedAd.callback = object : AdCallback() {
            // On reward it clears the ads flag, adds count tips from the gift source, and plays
            // the add-tip animation.
            override fun execute() {
                displayAds.value = false
                // The title is unused: hints are added without the reward dialog.
                viewModel.handleIntent(AddTips(RewardData(count, giftType, 0)))
                addTipAnimState.play()
            }

            override fun onClosed() {
                rewardedAd.callback = null
            }
        }
        // Shown only after the callback is set, so a reward cannot arrive without a handler.
        rewardedAd.showForScene(placement)
    }
}

/**
 * A 60dp play icon, padded up from the bottom-start corner; each tap sends TryUseTips with the
 * given step and true.
 */
@Composable
fun DebugPlayButton(modifier: Modifier, viewModel: PictureGameViewModel, step: Int) {
    Image(
        painter = rememberVectorPainter(Icons.Filled.PlayArrow),
        contentDescription = null,
        modifier = modifier
            .padding(start = 20.dp, bottom = 200.dp)
            .size(60.dp)
            .clickableDefault({ viewModel.handleIntent(TryUseTips(step, true)) })
    )
}

/**
 * The hint popup is composed only while loaded and not finished; its action requests the one-tip
 * rewarded ad.
 */
@Composable
fun HintTips(
    viewModel: PictureGameViewModel,
    isLoading: State<Boolean>,
    isFinished: State<Boolean>,
    showTips: MutableState<Boolean>,
    addTipAminState: AddTipAnimState,
    disPlayAds: MutableState<Boolean>
) {
    // Both states are read during composition, so the popup appears or vanishes as loading or
    // finishing changes.
    if (!isLoading.value && !isFinished.value) {
        PlayTipsVisibility(showTips) {
            requestHint(viewModel, disPlayAds, addTipAminState, false)
        }
    }
}
