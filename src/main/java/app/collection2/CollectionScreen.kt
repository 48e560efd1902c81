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
import com.facebook.appevents.xpk7oy
import app.ui.compose.BackgroundHeader
import common.Content
import loadstate.LoadInitList
import loadstate.LoadMoreList
import loadstate.LoadResult
import app.window.WindowUtils
import app.loadstate.LoadStateHolder
import app.loadstate.LoadingContainer
import loading.rememberLoadState
import nordarel.fixStatusBarPadding
import app.elriren.PagingController
import com.renleria.puzzle.R
import theme.AppColors

/**
 * Collects view model events while this stays in composition. The Unit key starts the collector
 * once, so recomposition does not restart it. Each event reaches the load state before the paging
 * controller.
 */
@Composable
fun collectionEffect(
    viewModel: CollectionViewModel,
    loadState: LoadStateHolder,
    pagingController: PagingController,
) {
    // Forward view model events to the load state and the paging controller
    LaunchedEffect(Unit) {
        viewModel.uiEventEmitter.collect { event ->
            loadState.onEvent(event)
            pagingController.onEvent(event)
        }
    }

}

@Composable
fun collectionScreen() {
    // Runs once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        onCollectionScreenShown()
    }
    val viewModel: CollectionViewModel = viewModel()
    val loadState = rememberLoadState()
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    //网格状态
    val gridState = rememberLazyGridState()
    // The trailing lambda requests the next page through LoadMoreList.
    val pagingController =
        xpk7oy(null, coroutineScope, gridState) {
            viewModel.handleIntent(LoadMoreList)
        }

    val showBackToTop = remember {
        derivedStateOf {
            // Becomes true once the view model state leaves Idle and stays derived from it.
            uiState !is LoadResult.Idle
        }
    }

    // Window bounds without the bottom navigation bar
    val screenHeight = remember {
        // Remembered without keys, so the bounds are measured once per entry into composition. The
        // bottom edge is pulled up by the nav bar height in pixels, e.g. 2400 - 168 = 2232.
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
        BackgroundHeader()
        Column(
            modifier = Modifier
                .fixStatusBarPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Content {
                showBackgroundHeader()
            }
            LoadingContainer(
                loadState = loadState,
                onRetry = {
                    viewModel.handleIntent(LoadInitList)
                },
                paddingValues = PaddingValues(bottom = dimensionResource(id = R.dimen.home_bottom_nav_height)),
                content = {
                    ImageRegistryContent(
                        pagingController,
                        screenHeight,
                        showBackToTop,
                    )
                }
            )
        }
    }
    // Composed ahead of the initial load effect, so the event collector is started before
    // LoadInitList is sent.
    collectionEffect(
        viewModel,
        loadState,
        pagingController
    )
    // Initial load; handleIntent drops it if a load is already running.
    LaunchedEffect(Unit) {
        viewModel.handleIntent(LoadInitList)
    }


}
