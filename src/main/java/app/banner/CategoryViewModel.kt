package app.banner

import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.data.model.LibraryDetail
import app.loadstate.LoadState
import dfsy.StateViewModel
import app.mvi.LibraryIntent
import app.util.lazy.IllegalOperationException
import paging.state.LibraryLoad
import paging.state.LibraryRefresh
import paging.state.LibraryUiState
import paging.state.LibraryUiStateLoading
import paging.state.LoadEmptyState
import paging.state.LoadHasMore
import paging.state.LoadInitDone
import paging.state.LoadInitReady
import paging.state.LoadMoreFailed
import paging.state.LoadMoreRequest
import paging.state.LoadStart
import app.elriren.PagingController
import app.elriren.PagingLoadState
import app.loadstate.LoadStateHolder
import java.util.ArrayList

class CategoryViewModel(
    val category: CategoryBean
) : StateViewModel<LibraryUiState>() {
    val items = ArrayList<LibraryDetail>()
    val selectedItems = ArrayList<LibraryDetail>()
    val pageSize = 60

    override fun initialState() = LibraryUiStateLoading
    fun onIntent(intent: LibraryIntent) {
        when (intent) {
            is LibraryRefresh -> {
                // A refresh is ignored while loading, becomes a load-more event after success, and
                // restarts the first load from any other state.
                if (uiState != LoadState.Loading) {
                    if (uiState == LoadState.Success) {
                        // 加载更多
                        sendEvent(LoadMoreRequest)
                    } else {
                        uiState = LoadState.Loading
                        launchSafely { LibraryInitialLoad() }
                    }
                }
            }

            is LibraryLoad -> {
                // Ignored while a load runs, so two loads never overlap.
                if (uiState != LoadState.Loading) {
                    uiState = LoadState.Loading
                    launchSafely { LibraryLoadMore() }
                }
            }

            else -> throw IllegalOperationException(0)
        }

    }

    /** First load of the page (run each time the page enters composition). */
    fun loadFirstPage() = onIntent(LibraryRefresh)

    /** The error screen's retry: after a failure a refresh restarts the first load. */
    fun retry() = onIntent(LibraryRefresh)

    /**
     * Shows this model's events on the page: [loadState] picks content, error or empty, and
     * [pagingController] drives the grid's footer. Suspends until the page leaves composition.
     */
    suspend fun observeLoadState(loadState: LoadStateHolder, pagingController: PagingController): Nothing =
        uiEventEmitter.collect { event ->
            when (event) {
                LoadInitReady, LoadInitDone -> {
                    loadState.markSuccess()
                    pagingController.handleLoadState(PagingLoadState.Idle)
                }
                is LoadEmptyState -> {
                    // Nothing to show at all: a failed load offers a retry, an empty answer says so.
                    if (!event.noCache) loadState.markSuccess()
                    else if (uiState == LoadState.Failed) loadState.state.value = LoadState.Failed
                    else loadState.markEmpty()
                    pagingController.handleLoadState(PagingLoadState.Idle)
                }
                is LoadHasMore -> {
                    loadState.markSuccess()
                    pagingController.handleLoadState(if (event.noMore) PagingLoadState.NoMore else PagingLoadState.Idle)
                }
                LoadStart -> pagingController.loadState.value = PagingLoadState.Loading
                LoadMoreFailed -> pagingController.handleLoadState(PagingLoadState.Error)
                LoadMoreRequest -> {
                    // The list is loaded already: show it and go on with the next page.
                    loadState.markSuccess()
                    pagingController.handleLoadState(PagingLoadState.Loading)
                }
            }
        }


}
