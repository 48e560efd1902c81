/*
 * Builds one category page of the home pager. A category view model supplies list state, which is
 * reduced to the list of items the grid shows. A load state drives a container that shows either
 * an error with retry or the grid. Paging requests go from the paging controller to the view model
 * as LibraryLoad intents. Scroll observation runs only while this page is current and the guide
 * allows it, and it writes a trigger count that the grid content also receives.
 */
@file:JvmName("HomeContentKt")

package app.home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.banner.CategoryViewModel
import app.banner.CategoryViewModelFactory
import app.loadstate.LoadingContainer
import app.loadstate.PaddedErrorContent
import app.loadstate.rememberLoadState
import app.resources.AppResources.DimenIds
import app.scroll.requiredCategoryScrollPageSize
import zaltavo.GuideController
import app.window.WindowUtils
import com.facebook.appevents.rememberPagingController
import paging.state.LibraryLoad
import paging.state.LoadInitCached
import paging.state.LoadInitSuccess
import paging.state.LoadMoreSuccess
import com.renleria.puzzle.bean.CategoryBean

@Composable
@JvmName("HomeContent")
fun HomeContent(
    pagerState: PagerState,
    pageIndex: Int,
    categoryBean: CategoryBean,
    topPadding: Dp,
    pageState: GuideController?,
) {
    // 每个分类按 categoryUid 在 Activity 范围内持有自己的 ViewModel
    val categoryUid = categoryBean.categoryUid
    // The composition's context must be a ComponentActivity; any other context makes this cast
    // throw ClassCastException.
    val owner = LocalContext.current as ComponentActivity
    // Keyed by categoryUid in the activity's store, so each category keeps one view model across
    // recompositions and page changes. The factory is only used the first time a key is seen.
    val viewModel: CategoryViewModel = viewModel(
        key = categoryUid,
        factory = CategoryViewModelFactory(categoryBean),
        viewModelStoreOwner = owner,
    )
    val listState = viewModel.currentState.collectAsStateWithLifecycle()
    val loadState = rememberLoadState(categoryBean.categoryUid)
    val bestPageSize = requiredCategoryScrollPageSize()
    val coroutineScope = rememberCoroutineScope()
    val state = rememberLazyGridState()

    // 分页控制：滚动到末尾时通过 ViewModel 拉取下一页
    val pagingController = rememberPagingController(
        categoryBean.categoryUid,
        coroutineScope,
        state,
        { viewModel.onIntent(LibraryLoad) },
    )
    // The items the grid shows: the cached first page, then the server's pages.
    val canShowTail = remember {
        derivedStateOf {
            // Any other state, such as loading or an error, yields an empty list.
            when (val ui = listState.value) {
                is LoadInitCached<*> -> ui.dataList
                is LoadInitSuccess<*> -> ui.dataList
                is LoadMoreSuccess<*> -> ui.dataList
                else -> emptyList()
            }
        }
    }
    // Starts at 0 and is written only by ObserveGridScroll; the grid content receives the same
    // holder.
    val lastTriggeredCount = remember { mutableIntStateOf(0) }
    // A null pageState counts as enabled, so pages without a guide depend only on the pager
    // position.
    val isCurrentPage = remember {
        // True only while the guide is not pending or showing (GuideController.enabled) and the
        // pager shows this page.
        derivedStateOf { (pageState?.enabled ?: true) && pagerState.currentPage == pageIndex }
    }

    // 仅当前页观察列表滚动
    if (isCurrentPage.value) {
        // When this page stops being current, the call leaves composition and its effect is
        // cancelled, so lastTriggeredCount keeps the last value written.
        ObserveGridScroll(
            state = state,
            bestPageSize = bestPageSize,
            lastTriggeredCount = lastTriggeredCount,
        )
    }
    // Starts once when this page enters composition and ties the load state and the paging
    // controller to the view model's loading.
    LaunchedEffect(Unit) {
        viewModel.observeLoadState(loadState, pagingController)
    }
    // 安全区域：减去底部导航栏高度
    val safeBounds = remember {
        // remember has no keys, so these bounds are computed once and are not refreshed on later
        // size changes; apply changes the object that getWindowBounds returns.
        WindowUtils.getWindowBounds().apply {
            // dimenToPixels turns the nav-height dimension into pixels so it can be subtracted
            // from the pixel bounds.
            bottom -= WindowUtils.dimenToPixels(DimenIds.home_bottom_nav_height)
        }
    }
    // Also runs once per entry into composition, so re-entering a page calls loadFirstPage again
    // on the same keyed view model.
    LaunchedEffect(Unit) {
        viewModel.loadFirstPage()
    }
    Box(Modifier.fillMaxSize()) {
        // The loading slot is empty, so nothing is drawn while loading. Errors get the caller's
        // top padding and a bottom padding equal to the bottom nav height.
        LoadingContainer(
            state = loadState,
            loading = {},
            errorContent = PaddedErrorContent(
                padding = PaddingValues(
                    top = topPadding,
                    bottom = dimensionResource(DimenIds.home_bottom_nav_height),
                ),
                state = loadState,
                onRetry = {
                    viewModel.retry()
                },
            ),
        ) {
            // GridPageContent returns content that is then invoked with the container's receiver
            // scope; it shares the paging controller, the derived list, the current-page flag and
            // the trigger count built above.
            GridPageContent(
                pagingController,
                bestPageSize,
                pageState,
                safeBounds,
                canShowTail,
                isCurrentPage,
                lastTriggeredCount,
            )(this)
        }
    }
}

/**
 * Records where the grid settled after a scroll, including the idle state at first composition.
 */
@Composable
fun ObserveGridScroll(
    state: LazyGridState,
    bestPageSize: Int,
    lastTriggeredCount: MutableIntState,
) {
    // 滚动开始或停止时重新执行
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.isScrollInProgress) {
            // Written only while idle. For example, first visible index 12 with bestPageSize 20
            // gives 32. The start of a scroll writes nothing.
            lastTriggeredCount.intValue = state.firstVisibleItemIndex + bestPageSize
        }
    }
}
