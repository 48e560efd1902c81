/*
 * Builds the collection list screen. It gets a detail view model scoped to the hosting activity
 * and a list view model, and it creates a paging controller whose page requests send LoadMoreList
 * to the list view model. Two effects start when the screen enters composition. One routes the
 * view model's UI events into the load-state holder and the paging controller. The other triggers
 * the first reload. The grid reads its items through a derived state over the view model's state.
 * It is rendered inside a load-state scaffold that offers retry and an empty view.
 */
package app.collection3

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.facebook.appevents.rememberPagingController
import app.tabs.EmptyState
import app.coins.PuzzleDetailViewModel
import app.loadstate.Scaffold
import loadstate.LoadMoreList
import app.loadstate.rememberLoadState
import app.window.WindowUtils
import app.resources.DimenIds
import teltemex.InfoItem

internal object CollectionScreen {

    @Composable
    fun Content(myInfo: InfoItem) {
        // The cast throws unless the composition's context is a ComponentActivity.
        val activity = LocalContext.current as ComponentActivity
        // Passing the activity as owner returns the instance kept by that activity, not one scoped
        // to this composable.
        val detailViewModel = viewModel(PuzzleDetailViewModel::class, activity, extras = activity.defaultViewModelCreationExtras)
        val viewModel = viewModel<CollectionListViewModel>()
        val loadStateHolder = rememberLoadState()
        val uiState = viewModel.currentState.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()
        val lazyGridState = rememberLazyGridState()
        val pageState = rememberPagingController(
            coroutineScope = coroutineScope,
            lazyListState = lazyGridState,
            onPageRequest = { viewModel.handleIntent(LoadMoreList.INSTANCE) }
        )
        val pageData = remember {
            // This recomputes only when uiState changes, and it throws if the state is not a
            // MyCollectionUiState.
            derivedStateOf { (uiState.value as MyCollectionUiState).items }
        }
        // Window bounds without the bottom navigation bar
        val bounds = remember {
            val bounds = WindowUtils.getWindowBounds()
            // The result is computed once and reused across recompositions; for example, a bottom
            // of 2000 px with a 150 px bar gives 1850.
            bounds.bottom -= WindowUtils.dimenToPixels(DimenIds.home_bottom_nav_height)
            bounds
        }

        // This effect is keyed on Unit, so it starts once and is cancelled when the screen leaves
        // composition. The reload sits in its own effect because code after a collect that never
        // finishes would not run.
        LaunchedEffect(key1 = Unit, block = {
            CollectFlowLambda(viewModel, loadStateHolder, pageState)()
        })

        LaunchedEffect(key1 = Unit, block = {
            viewModel.reloadCollections()
        })

        // Retry calls the same reload as the first load, and the bottom padding equals the bottom
        // navigation height.
        Scaffold(
            state = loadStateHolder,
            onRetry = viewModel::reloadCollections,
            values = PaddingValues(bottom = dimensionResource(DimenIds.home_bottom_nav_height)),
            slot2 = { EmptyState(myInfo) }
        ) {
            // The with block supplies the instance as dispatch receiver, so its BoxScope extension
            // can be called from the scaffold's content lambda.
            with(StatePageContent(pageState, bounds, detailViewModel, pageData)) {
                Content()
            }
        }
    }
}
