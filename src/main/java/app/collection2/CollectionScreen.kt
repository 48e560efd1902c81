/*
 * Builds the collections tab: a background header, the tab title and a paged grid inside a
 * load-state container, all backed by CollectionViewModel. The view model's state flow supplies
 * the list passed to CollectionStateContent. Its one-off events go to two holders: the
 * LoadStateHolder, which switches between content and the retry page, and the PagingController,
 * which drives the grid footer. On entering composition the screen logs a page view, starts
 * forwarding events and requests the first page. The paging controller's load-more callback
 * requests later pages, and the retry button repeats the first load.
 */
package app.collection2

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
import com.facebook.appevents.rememberPagingController
import app.analytics2.Analytics
import app.elriren.PagingLoadState
import app.jigsaw.mapper.CollectionItem
import app.loadstate.LoadState
import app.loadstate.PaddedErrorContent
import app.ui.compose.showBackgroundHeader
import zaldelio.HomeTabTitle
import loadstate.LoadInitCached
import loadstate.LoadInitFail
import loadstate.LoadInitSuccess
import loadstate.LoadInitSuccess2
import loadstate.LoadMoreSuccess
import loadstate.LoadMoreSuccess2
import loadstate.LoadInitList
import loadstate.LoadMoreList
import app.window.WindowUtils
import app.loadstate.LoadStateHolder
import app.loadstate.LoadingContainer
import app.loadstate.rememberLoadState
import nordarel.fixStatusBarPadding
import app.elriren.PagingController
import com.renleria.puzzle.R
import theme.AppColors

@Composable
fun collectionEffect(
    viewModel: CollectionViewModel,
    loadState: LoadStateHolder,
    pagingController: PagingController,
) {
    // Forward view model events to the load state and the paging controller
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector is started once and stays alive while the screen is
        // composed. Each event reaches the load state first and the paging controller second.
        viewModel.uiEventEmitter.collect { event ->
            loadState.onEvent(event)
            pagingController.onEvent(event)
        }
    }

}

@Composable
fun collectionScreen() {
    LaunchedEffect(Unit) {
        onCollectionScreenShown()
    }
    val viewModel: CollectionViewModel = viewModel()
    val loadState = rememberLoadState()
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    //网格状态
    val gridState = rememberLazyGridState()
    // The load-more callback only sends LoadMoreList. The view model drops that intent while its
    // uiState is Loading, so repeated callbacks during a load start nothing new.
    val pagingController =
        rememberPagingController(null, coroutineScope, gridState) {
            viewModel.handleIntent(LoadMoreList.INSTANCE)
        }

    val showBackToTop = remember {
        derivedStateOf {
            uiState !== CollectionIdle
        }
    }

    // The collections the grid shows: the cached list, then the loaded pages.
    val collections = remember {
        // Any other state, such as CollectionIdle before the first result, yields an empty list.
        // LoadInitSuccess holds only the first page, so a successful fetch replaces the cached
        // list rather than appending to it.
        derivedStateOf {
            @Suppress("UNCHECKED_CAST")
            when (val state = uiState) {
                is LoadInitCached -> state.dataList as List<CollectionItem>
                is LoadInitSuccess -> state.dataList as List<CollectionItem>
                is LoadMoreSuccess -> state.dataList as List<CollectionItem>
                else -> emptyList()
            }
        }
    }

    // Window bounds without the bottom navigation bar
    val screenHeight = remember {
        // The bounds are computed once while the composable stays composed. For example, a window
        // bottom of 2400 px with a 168 px navigation bar gives a bottom of 2232 px, written back
        // into the same bounds object.
        val window = WindowUtils.getWindowBounds()
        val margin = WindowUtils.dimenToPixels(R.dimen.home_bottom_nav_height)
        val screenHeight = window.bottom - margin
        window.bottom = screenHeight
        window
    }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.background, shape = RectangleShape)
    ) {
        showBackgroundHeader()
        Column(
            modifier = Modifier
                .fixStatusBarPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HomeTabTitle()
            // The loading slot is empty, so nothing extra is drawn while loading. The error page
            // is padded by the navigation bar height and retries by sending the first-load intent
            // again.
            LoadingContainer(
                state = loadState,
                loading = {},
                errorContent = PaddedErrorContent(
                    padding = PaddingValues(bottom = dimensionResource(id = R.dimen.home_bottom_nav_height)),
                    state = loadState,
                    onRetry = {
                        viewModel.handleIntent(LoadInitList.INSTANCE)
                    },
                ),
                contentComponentBlock = {
                    CollectionStateContent(
                        pagingController,
                        screenHeight,
                        collections,
                    )(this)
                }
            )
        }
    }
    // This effect is composed before the effect below that sends the first-load intent, so event
    // forwarding is launched ahead of the first load.
    collectionEffect(
        viewModel,
        loadState,
        pagingController
    )
    LaunchedEffect(Unit) {
        // Keyed on Unit, the first load is requested once per entry into composition, not on every
        // recomposition.
        viewModel.handleIntent(LoadInitList.INSTANCE)
    }


}

/** Logs the collections tab's page view, once per entry into composition. */
suspend fun onCollectionScreenShown() {
    Analytics.logEvent("collection_page_show")
}

/** The page's load state after an event: content, or the retry page when nothing can be shown. */
private fun LoadStateHolder.onEvent(event: Any?) {
    // Any other event leaves the page's state as it is. A failed first load that still has cached
    // items keeps showing content.
    when (event) {
        CacheLoaded, is LoadInitSuccess2, is LoadMoreSuccess2 -> markSuccess()
        // Nothing cached to fall back on: the retry page.
        is LoadInitFail -> if (event.noCache) state.value = LoadState.Failed else markSuccess()
    }
}

/** The grid footer after an event: more to load, the end, loading or a retry. */
private fun PagingController.onEvent(event: Any?) {
    // A first or later page that reports noMore shows the end footer; otherwise the footer returns
    // to Idle so more can be requested. A failed first load also resets the footer to Idle.
    when (event) {
        is LoadInitSuccess2 -> handleLoadState(if (event.noMore) PagingLoadState.NoMore else PagingLoadState.Idle)
        is LoadMoreSuccess2 -> handleLoadState(if (event.noMore) PagingLoadState.NoMore else PagingLoadState.Idle)
        is LoadInitFail -> handleLoadState(PagingLoadState.Idle)
        // The start of a page load writes the Loading state directly rather than going through
        // handleLoadState.
        LoadMoreStart -> loadState.value = PagingLoadState.Loading
        LoadMoreError -> handleLoadState(PagingLoadState.Error)
    }
}
