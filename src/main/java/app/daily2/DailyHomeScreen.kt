/*
 * Builds the daily tab as a full-screen box holding a background header, a title and a loading
 * container that shows either the daily grid or an error page with retry. On first composition it
 * logs the page view and starts the initial load. Load results then feed both the container state
 * and the paging controller, which was built from the grid state and the view model's loadMore.
 * The grid receives the window rectangle with the bottom navigation height cut off. A separate
 * click handler records stats and analytics for a picture before opening its detail.
 */
package app.daily2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.firestore.AppContextHolder
import app.jigsaw.detail.DetailAnalyticsEvent
import app.elriren.PagingController
import app.grid.GridConfig
import app.host.JigsawRouter
import app.jigsaw.stats.GameStats
import app.loadstate.LoadStateHolder
import app.loadstate.LoadingContainer
import app.loadstate.rememberLoadState
import nordarel.fixStatusBarPadding
import app.resources.DimenIds
import theme.AppColors
import app.daily.DailyTitle
import app.loadstate.PaddedErrorContent
import app.ui.compose.showBackgroundHeader
import app.util.BaseValueEncoder
import app.window.WindowUtils
import com.facebook.appevents.rememberPagingController
import com.renleria.puzzle.data.model.DailyDetail

/**
 * 点击处理
 */
fun onDetailClicked(detail: DailyDetail) {
    GameStats.onPicClicked(detail)

    // The event is constructed only for its side effect, and the instance is not kept.
    DetailAnalyticsEvent(detail)

    // This event is logged only within the first day.
    if (AppContextHolder.withinOneDay) {
        // 加日志
        Analytics.logEvent("day1_click_daily_1pic", AnalyticsBehavior.AppLifecycle)
    }

    BaseValueEncoder.logPictureClick(detail)

    // Navigation runs last, so every stats and logging call above has already been made for this
    // click.
    JigsawRouter.openDetail(detail)
}

/**
 * 副作用处理
 */
@Composable
fun DailyEffect(
    viewModel: DailyViewModel,
    uiState: LoadStateHolder,
    pagingController: PagingController,
) {
    // 初始加载
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the initial load starts once when this effect enters composition and
        // not on each recomposition.
        viewModel.loadDaily()
    }
    // Load results move the container (content, error) and the grid's footer (more, none, retry).
    CollectDaily(viewModel, uiState, pagingController)
}

/**
 * 每日列表页面
 */
@Composable
fun DailyHomeScreen() {
    LaunchedEffect(Unit) {
        DailyHomeScreenEffect()
    }

    // The view model is scoped to the current ViewModelStoreOwner, so the loaded list outlives
    // recomposition of this screen.
    val viewModel = viewModel<DailyViewModel>()
    val loadState = rememberLoadState()
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

    // The column count is what the grid builder receives as its item spacing argument.
    val itemSpace = GridConfig.columnCount()
    val coroutineScope = rememberCoroutineScope()

    // 列表状态
    val listState = rememberLazyGridState()

    // 分页控制
    val onLoadMore: suspend () -> Unit = remember(viewModel) {
        { viewModel.loadMore() }
    }
    // onLoadMore is remembered per view model, so the controller keeps the same function object
    // across recompositions.
    val pagingController = rememberPagingController(null, coroutineScope, listState, onLoadMore)
    // derivedStateOf only notifies readers when the list itself changes, not when other fields of
    // the view model state change.
    val dailyList = remember { derivedStateOf { uiState.dailyList } }
    // Computed once because remember has no key. For example, a 2400 px tall window with a 160 px
    // bottom bar ends at 2240. A later window size change is not reflected here.
    val windowBounds = remember {
        WindowUtils.getWindowBounds().also {
            it.bottom -= WindowUtils.dimenToPixels(DimenIds.home_bottom_nav_height)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.background, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        showBackgroundHeader()
        Column(
            modifier = Modifier.fixStatusBarPadding().fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DailyTitle()
            LoadingContainer(
                state = loadState,
                loading = {},
                errorContent = PaddedErrorContent(
                    padding = PaddingValues(
                        bottom = dimensionResource(DimenIds.home_bottom_nav_height)
                    ),
                    state = loadState,
                    onRetry = {
                        viewModel.retry()
                    },
                ),
            ) {
                // The grid builder is created anew on each recomposition of this block, but it
                // reads the list through the derived state.
                with(DailyGridContent(pagingController, itemSpace, windowBounds, dailyList)) { invoke() }
            }
        }
    }

    // 副作用
    DailyEffect(
        viewModel = viewModel,
        uiState = loadState,
        pagingController = pagingController
    )
}

/** Logs the daily tab's page view, once per entry into composition (like library_page_show). */
suspend fun DailyHomeScreenEffect() {
    Analytics.logEvent("daily_page_show")
}
