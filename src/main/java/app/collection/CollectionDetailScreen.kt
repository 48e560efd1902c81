/*
 * Builds the collection detail page. A null collection gets only an empty view. Otherwise the page
 * wires two activity-scoped view models and one keyed by collection, a nested-scroll header over a
 * paged grid, and a bottom overlay that fades in while the shared overlayVisible flag is false.
 * The grid's items come from CollectionViewModel's state through dataList. buttonRecompose
 * collects the same view model's one-off events and drives both the LoadStateHolder that
 * CollectionGrid reads and the PagingController's footer state. An UnlockChange event sets
 * overlayVisible to true, which hides the overlay. The first load and both collectors start in
 * LaunchedEffect(Unit) blocks, so each runs once each time the page enters composition.
 */
package app.collection

import android.graphics.Rect

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.window.layout.WindowMetricsCalculator

import app.firestore.AppContextHolder
import app.coins.PuzzleDetailViewModel
import app.jigsaw.mapper.CollectionItem
import app.collection.detail.CollectionHead
import app.detail.LoadInitFail
import app.detail.LoadMoreSuccess
import app.detail.UnlockChange
import app.dialogs.GlobalUiState
import app.elriren.PagingLoadState
import app.loadstate.LoadState
import app.loadstate.LoadingContainer
import app.loadstate.PaddedErrorContent
import app.loadstate.rememberLoadState
import app.settings.RewardActionLambda
import app.ui.box.rememberNestedHeaderState
import app.ui.box.scrollBox
import com.facebook.appevents.rememberPagingController
import com.renleria.puzzle.data.model.CollectionDetail
import kotlinx.coroutines.CoroutineScope
import app.ui.compose.EmptyStateView
import garrarex.EffectViewModel
import app.grid.GridConfig
import app.elriren.PagingController
import app.loadstate.LoadStateHolder
import com.renleria.puzzle.R
import app.window.WindowUtils
import theme.AppColors

/**
 * 详情页面入口
 */
@Composable
fun CollectionDetailPage(
    collectionDataProvider: () -> CollectionItem?
) {
    // The provider is called on every recomposition, so a null result at any time replaces the
    // whole page with the empty view.
    val collectionData = collectionDataProvider()
    if (collectionData == null) {
        EmptyStateView(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.emptyBackground, RectangleShape),
        )
        // The early return means no view model, effect or remembered state below is created for a
        // null collection.
        return
    }

    // Because it is keyed on Unit, the page-show report runs once each time the page enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        PageShowReporter(collectionData).report()
    }

    val activity = LocalContext.current as ComponentActivity
    // The activity is the store owner, so this call returns the same PuzzleDetailViewModel
    // instance as any other call that uses this activity as owner.
    val puzzleDetailViewModel = viewModel<PuzzleDetailViewModel>(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras
    )
    val puzzleState = puzzleDetailViewModel.currentState.collectAsStateWithLifecycle()

    val effectActivity = LocalContext.current as ComponentActivity
    val effectViewModel = viewModel<EffectViewModel>(
        viewModelStoreOwner = effectActivity,
        extras = effectActivity.defaultViewModelCreationExtras
    )

    // The collection's uuid is the key, so each collection gets its own instance, created by
    // ViewModelFactory; a later call with the same uuid in the same store gets that instance back.
    val collectionViewModel = viewModel<CollectionViewModel>(
        key = collectionData.uuid,
        factory = ViewModelFactory(collectionData)
    )
    val collectionState by collectionViewModel.currentState.collectAsStateWithLifecycle()

    val columnCount = GridConfig.columnCount()
    val scope = rememberCoroutineScope()

    // The flag starts from the collection's pinned value. While it is true the bottom overlay
    // stays hidden. CollectionGrid, VisibilityContent and buttonRecompose all receive this same
    // state object.
    val overlayVisible = remember {
        mutableStateOf(collectionData.pinned)
    }

    val headerState = rememberNestedHeaderState()
    val collectionHolder = rememberLoadState()
    val gridPageState = rememberLazyGridState()
    // Page requests from the controller go to collectionViewModel.onLoadMore. The footer state the
    // controller holds is set by buttonRecompose.
    val pagingController = rememberPagingController(
        coroutineScope = scope,
        lazyListState = gridPageState,
        onPageRequest = { collectionViewModel.onLoadMore() }
    )

    val dataList = collectionState.dataList

    // 优先使用当前 Activity 的窗口尺寸，Activity 不可用时回退到屏幕尺寸
    val windowBounds = remember {
        // remember has no keys, so the bounds are computed once per entry into composition and are
        // not recomputed if the window is resized while the page stays composed.
        val calculator = WindowMetricsCalculator.getOrCreate()
        val currentActivity = AppContextHolder.currentActivity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
        // An activity that is finishing or destroyed counts as no activity. In that case the rect
        // is built from the stored screen size, so a 1080 by 2400 screen gives Rect(0, 0, 1080,
        // 2400).
        if (currentActivity != null) {
            calculator.computeCurrentWindowMetrics(currentActivity).bounds
        } else {
            Rect(0, 0, WindowUtils.screenWidth, WindowUtils.screenHeight)
        }
    }

    // Box stacks its children in order, so the header, the scrolling grid and the bottom overlay
    // are drawn in that order, each later one on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground, RectangleShape)
    ) {
        // The header: coins from the shared state, the coins bar opens the reward dialog.
        CollectionHead(
            headerState,
            collectionData.bean,
            { (puzzleState.value as GlobalUiState).coinsCount },
            remember(puzzleDetailViewModel) { RewardActionLambda(puzzleDetailViewModel, 5) }::invoke
        )

        // The header height is passed in pixels. For example, 200dp at density 2.75 gives 550.
        scrollBox(
            Modifier
                .padding(top = dimensionResource(R.dimen.collection_detail_head_nest_padding_top))
                .fillMaxSize(),
            headerState,
            // 头部高度由 dp 换算为像素
            (dimensionResource(R.dimen.collection_detail_head_nest_height).value * WindowUtils.density).toInt()
        ) {
            CollectionGrid(
                collectionHolder,
                collectionViewModel,
                pagingController,
                columnCount,
                dataList,
                windowBounds,
                overlayVisible
            )
        }

        // The overlay is composed only while the list holds at least one item, so an empty or
        // unloaded collection never shows it, whatever overlayVisible holds.
        if (dataList.isNotEmpty()) {
            AnimatedVisibility(
                visible = !overlayVisible.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(),
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(500)),
            ) {
                // VisibilityContent is built from the three shared objects and then called with
                // this AnimatedVisibilityScope as its receiver.
                VisibilityContent(overlayVisible, effectViewModel, collectionViewModel)(this)
            }
        }
    }

    // CollectionContent draws nothing; it only hosts the event collector.
    CollectionContent(
        viewModel = collectionViewModel,
        loadState = collectionHolder,
        pagingController = pagingController,
        visibleState = overlayVisible
    )

    // Starts the first load (LoadIntent.LOAD).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = LoadCoroutine(collectionViewModel, null) as suspend CoroutineScope.() -> Unit)

    // The effect is cancelled when the page leaves composition.
    LaunchedEffect(Unit) {
        CollectCoroutine(puzzleDetailViewModel, collectionViewModel).run()
    }
}

/**
 * The collector is started once, keyed on Unit, so it keeps the first viewModel, loadState,
 * controller and visibleState it received, even if a later recomposition passes different ones.
 */
@Composable
fun CollectionContent(
    viewModel: CollectionViewModel,
    loadState: LoadStateHolder,
    pagingController: PagingController,
    visibleState: MutableState<Boolean>
) {
    LaunchedEffect(Unit) {
        buttonRecompose(
            viewModel = viewModel,
            state = loadState,
            controller = pagingController,
            headerVisible = visibleState
        )
    }
}

/**
 * The page under the header: the paged grid of the collection's pictures, or the retry page when
 * the first load failed with nothing cached (source form of DetailPageContent).
 */
@Composable
fun CollectionGrid(
    loadState: LoadStateHolder,
    viewModel: CollectionViewModel,
    pagingController: PagingController,
    columns: Int,
    items: List<CollectionDetail>,
    bounds: Rect,
    expanded: MutableState<Boolean>,
) {
    // Only the bottom padding is non-zero, the header's nest height.
    val padding = PaddingValues(bottom = dimensionResource(R.dimen.collection_detail_head_nest_height))
    // loading is an empty lambda, so nothing is drawn during loading. The retry callback is
    // remembered per view model, so the same StateCallback(viewModel, 0) instance is kept across
    // recompositions.
    LoadingContainer(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground, RoundedCornerShape(dimensionResource(R.dimen.collection_detail_page_round))),
        state = loadState,
        loading = {},
        errorContent = PaddedErrorContent(padding, loadState, remember(viewModel) { StateCallback(viewModel, 0) }::invoke),
    ) {
        CollectionGridContent(columns, items, bounds, viewModel, pagingController, expanded)
    }
}

/**
 * Moves the page with the view model's events: the load state (content, empty, retry), the grid's
 * footer (more, none, retry) and, once unlocked, the unlock button hidden.
 */
suspend fun buttonRecompose(
    viewModel: CollectionViewModel,
    state: LoadStateHolder,
    controller: PagingController,
    headerVisible: MutableState<Boolean>,
) {
    // collect suspends until the event flow completes or the calling coroutine is cancelled, so
    // this function runs for the life of the LaunchedEffect that started it.
    viewModel.uiEventEmitter.collect { event ->
        when (event) {
            // Both events mark the content as shown and put the footer back to idle, so here a
            // cleared list and an exhausted one are handled the same way.
            ClearEvent, NoMoreEvent -> {
                state.markSuccess()
                controller.handleLoadState(PagingLoadState.Idle)
            }
            is LoadInitFail -> {
                // Cached pictures stay shown; with none, a failed load offers a retry and an empty
                // answer says so.
                if (!event.noCache) state.markSuccess()
                else if (viewModel.uiState == LoadState.Failed) state.state.value = LoadState.Failed
                else state.markEmpty()
                // The footer goes back to idle in all three branches above.
                controller.handleLoadState(PagingLoadState.Idle)
            }
            is LoadMoreSuccess -> {
                state.markSuccess()
                // CollectionPageLoader sets noMore when a page comes back shorter than pageSize.
                // For example, 7 items with a page size of 20 switches the footer to NoMore.
                controller.handleLoadState(if (event.noMore) PagingLoadState.NoMore else PagingLoadState.Idle)
            }
            // This branch sets the footer state by direct assignment; every other branch goes
            // through handleLoadState.
            CollectionLoadingAction -> controller.loadState.value = PagingLoadState.Loading
            // Only the footer shows the failure. The loader leaves dataList unchanged on failure,
            // so the grid keeps what it had.
            CollectionLoadFailedAction -> controller.handleLoadState(PagingLoadState.Error)
            is UnlockChange -> headerVisible.value = true
        }
    }
}
