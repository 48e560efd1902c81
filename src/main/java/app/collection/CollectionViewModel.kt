/*
 * Holds the collection detail screen's state and turns intents into work. Refresh, load and retry
 * start CollectionDetailLoader, load-more starts CollectionPageLoader, and unlock records the
 * unlock before updating state. Both loaders run through launchSafely and read pageSize and the
 * two item lists.
 */
package app.collection

import app.db.CollectionRepository
import app.detail.DetailUiState
import app.detail.UnlockChange
import app.detail.LoadEvent
import app.jigsaw.mapper.CollectionItem
import app.loadstate.LoadState
import dfsy.StateViewModel
import app.unlock.UnlockController
import com.renleria.puzzle.data.model.CollectionDetail

class CollectionViewModel(val collectionData: CollectionItem) : StateViewModel<DetailUiState>(), UnlockController {

    /**
     * Holds the last fetched first page, while cachedItems holds the locally cached one. Loaders
     * replace their contents while synchronized on each list.
     */
    val pendingItems = ArrayList<CollectionDetail>()
    val cachedItems = ArrayList<CollectionDetail>()
    /**
     * Request size per page; a shorter response is treated as the end.
     */
    val pageSize = 60

    override fun initialState(): DetailUiState = DetailUiState(emptyList(), false)

    init { updateState(UiStateReducer(this, 1)) }

    fun handleIntent(intent: LoadEvent) {
        when (intent) {
            RefreshEvent, LoadIntent.LOAD, RetryIntent.RETRY -> {
                // Rejects a new load while one is running, so duplicate taps start no second
                // request.
                if (uiState == LoadState.Loading) return
                // After a successful first load, this re-sends NoMoreEvent instead of fetching
                // again.
                if (uiState == LoadState.Success) {
                    sendEvent(NoMoreEvent)
                    return
                }
                // Set before launching, so an intent that arrives before the coroutine starts is
                // already rejected.
                uiState = LoadState.Loading
                launchSafely(block = { CollectionDetailLoader(this@CollectionViewModel).load() })
            }
            LoadMoreEvent -> {
                if (uiState == LoadState.Loading) return
                // Unlike the first load, this does not stop on Success; it only waits out a
                // running load.
                uiState = LoadState.Loading
                launchSafely(block = { CollectionPageLoader(this@CollectionViewModel).load() })
            }
            UnlockEvent -> {
                // The order is: repository first, then UI state, then the UnlockChange event to
                // listeners.
                CollectionRepository.unlockCollection(collectionData)
                updateState(UiStateReducer(this, 2))
                sendEvent(UnlockChange())
            }
            else -> Unit
        }
    }

    /** The coins for the unlock were spent (ActionHandler kind 6). */
    override fun unlock() = handleIntent(UnlockEvent)

    /** The grid asked for its next page. */
    fun onLoadMore() = handleIntent(LoadMoreEvent)
}
