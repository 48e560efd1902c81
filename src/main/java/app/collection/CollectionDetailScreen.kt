package app.collection

import android.graphics.Rect

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import com.facebook.appevents.v1e2ps
import components.CollectionHeader
import components.CollectionHeaderFrame
import app.ui.compose.EmptyStateView
import garrarex.EffectViewModel
import app.grid.GridConfig
import app.elriren.PagingController
import app.loadstate.LoadStateHolder
import loadstate.rememberLoadState
import nestedheader.NestedHeaderLayout
import nestedscroll.rememberNestedHeaderState
import com.renleria.puzzle.R
import app.window.WindowUtils
import theme.AppColors
import transitions.enterTransition
import transitions.exitTransition

/**
 * 详情页面入口
 */
@Composable
fun CollectionDetailPage(
    collectionDataProvider: () -> CollectionItem?
) {
    val collectionData = collectionDataProvider()
    // Return before any ViewModel or effect is created; the provider is called again on every
    // recomposition.
    if (collectionData == null) {
        EmptyStateView(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.emptyBackground, RectangleShape),
        )
        return
    }

    // Keyed on Unit, so it runs once each time the page enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        PageShowReporter(collectionData)
    }

    // The cast throws if the context is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Scoped to the Activity, so the instance outlives this page and is shared with other callers
    // using the same owner.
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

    // Keyed by uuid, so each collection gets its own instance; the factory runs only when no
    // instance exists for that key.
    val collectionViewModel = viewModel<CollectionViewModel>(
        key = collectionData.uuid,
        factory = CollectionDataProviderFactory(collectionData)
    )
    val collectionState by collectionViewModel.currentState.collectAsStateWithLifecycle()

    val columnCount = GridConfig.columnCount()
    val scope = rememberCoroutineScope()

    // Starts visible for pinned collections; remember keeps the value across recompositions even
    // if pinned changes.
    val overlayVisible = remember {
        mutableStateOf(collectionData.pinned)
    }

    val headerState = rememberNestedHeaderState()
    val collectionHolder = rememberLoadState()
    val gridPageState = rememberLazyGridState()
    val pagingController = v1e2ps.xpk7oy(
        coroutineScope = scope,
        gridState = gridPageState,
        onLoadMore = collectionViewModel::onLoadMore
    )

    val dataList = collectionState.dataList

    // 优先使用当前 Activity 的窗口尺寸，Activity 不可用时回退到屏幕尺寸
    val windowBounds = remember {
        val calculator = WindowMetricsCalculator.getOrCreate()
        val currentActivity = AppContextHolder.currentActivity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (currentActivity != null) {
            calculator.computeCurrentWindowMetrics(currentActivity).bounds
        } else {
            Rect(0, 0, WindowUtils.screenWidth, WindowUtils.screenHeight)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground, RectangleShape)
    ) {
        CollectionHeaderFrame {
            CollectionHeader(headerState, collectionData, puzzleState, puzzleDetailViewModel)
        }

        // The header height in pixels is the dp value times density, truncated, e.g. 100 dp at
        // density 2.75 gives 275.
        NestedHeaderLayout(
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

        // The bottom box exists only once items are loaded and is shown while the overlay is
        // hidden.
        if (dataList.isNotEmpty()) {
            AnimatedVisibility(
                visible = !overlayVisible.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(),
                enter = enterTransition(500),
                exit = exitTransition(500),
            ) {
                LockedHistoryBoxContent(overlayVisible, effectViewModel, collectionViewModel)
            }
        }
    }

    CollectionContent(
        viewModel = collectionViewModel,
        loadState = collectionHolder,
        pagingController = pagingController,
        visibleState = overlayVisible
    )

    LaunchedEffect(Unit) {
        CollectionLoadingEffect(
            viewModel = collectionViewModel,
        )
    }

    LaunchedEffect(Unit) {
        CollectCoroutine(puzzle = puzzleDetailViewModel, collection = collectionViewModel)
    }
}

/**
 * Draws nothing; it only hosts an effect that starts once per entry into composition.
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
