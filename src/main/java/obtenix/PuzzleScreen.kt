/*
 * Composes one paged page of the My tab from two view models. PuzzleDetailViewModel is scoped to
 * the activity and serves the cell actions. PuzzleListViewModel, keyed by the item's type ordinal,
 * holds the list, and its state is derived into a List<ProgressDetail> for the grid. One effect
 * collects list events into the load state and paging controller. Another requests a refresh on
 * entry, and the paging controller holds a callback that sends LoadMoreIntent.
 */
package obtenix

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.coins.PuzzleDetailViewModel
import app.grid.GridConfig
import app.jigsaw.action.StateCallback
import app.loadstate.Scaffold
import app.loadstate.rememberLoadState
import app.progress.LoadMoreIntent
import app.progress.RefreshIntent
import app.resources.DimenIds
import app.tabs.EmptyState
import app.window.WindowUtils
import com.facebook.appevents.rememberPagingController
import com.renleria.puzzle.data.model.ProgressDetail
import teltemex.InfoItem

object PuzzleScreen {
    /** One page of the My tab: the puzzles of [myInfo]'s kind (in progress or finished), paged. */
    @Composable
    fun PuzzleGrid(myInfo: InfoItem) {
        // The cast fails if the composition's context is not itself a ComponentActivity. Using the
        // activity as owner gives every page the same PuzzleDetailViewModel.
        val activity = LocalContext.current as ComponentActivity
        val puzzleDetailViewModel = viewModel(
            PuzzleDetailViewModel::class, activity, extras = activity.defaultViewModelCreationExtras
        )
        // Keying by ordinal gives each item kind its own list view model. The factory, and so this
        // myInfo, is used only when the model for that key is first created.
        val key = myInfo.type.ordinal.toString()
        val puzzleViewModel = viewModel<PuzzleListViewModel>(key = key, factory = PuzzleViewModelFactory(myInfo))
        val loadState = rememberLoadState()
        val state = puzzleViewModel.currentState.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()
        val columnCount = GridConfig.columnCount()
        val gridState = rememberLazyGridState()
        val pagingController = rememberPagingController(
            null, coroutineScope, gridState, remember(puzzleViewModel) { { puzzleViewModel.handleIntent(LoadMoreIntent) } }
        )
        @Suppress("UNCHECKED_CAST")
        val derivedState = remember { derivedStateOf { StateCallback(state as MutableState<*>, 7).invoke() as List<ProgressDetail> } }
        // Computed once per composition entry. It is the window bounds with the bottom nav height
        // removed from the bottom: for example, a bottom of 2400 and a nav of 168 px gives 2232.
        val rect = remember {
            val windowBounds = WindowUtils.getWindowBounds()
            windowBounds.bottom -= WindowUtils.dimenToPixels(DimenIds.home_bottom_nav_height)
            windowBounds
        }
        // The collector restarts whenever the view model, the load state or the paging controller
        // instance changes.
        LaunchedEffect(puzzleViewModel, loadState, pagingController) {
            CollectEventsFunction(puzzleViewModel, loadState, pagingController).invoke()
        }
        // Keyed on the view model, so the refresh runs again only for a new instance or when the
        // page re-enters composition.
        LaunchedEffect(puzzleViewModel) {
            puzzleViewModel.handleIntent(RefreshIntent)
        }
        // The bottom padding equals the nav height, so the last grid row can scroll clear of the
        // navigation bar.
        val contentPadding = PaddingValues(bottom = dimensionResource(DimenIds.home_bottom_nav_height))
        // Retry sends the same RefreshIntent as the entry effect.
        val retryAction = remember(puzzleViewModel) { { puzzleViewModel.handleIntent(RefreshIntent) } }
        // The empty slot shows the page's empty state. The grid slot receives the activity-scoped
        // view model used by the cell actions.
        Scaffold(
            state = loadState,
            onRetry = retryAction,
            values = contentPadding,
            slot2 = { EmptyState(myInfo) },
        ) {
            // StatePageContent returns a lambda, which is invoked with the Scaffold content's
            // receiver.
            StatePageContent(pagingController, columnCount, rect, puzzleDetailViewModel, derivedState)(this)
        }
    }
}
