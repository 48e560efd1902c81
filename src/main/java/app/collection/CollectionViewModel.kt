package app.collection

import app.db.CollectionRepository
import app.detail.DetailUiState
import app.detail.LoadMoreEvent
import app.detail.NoMoreEvent
import app.detail.RefreshEvent
import app.detail.UnlockChange
import app.detail.UnlockEvent
import app.detail.LoadEvent
import app.jigsaw.mapper.CollectionItem
import app.loadstate.LoadState
import dfsy.StateViewModel
import app.loadstate.UiState
import com.renleria.puzzle.data.model.CollectionDetail

class CollectionViewModel(val collectionData: CollectionItem) : StateViewModel<UiState>() {

    val pendingItems = ArrayList<CollectionDetail>()
    val cachedItems = ArrayList<CollectionDetail>()
    /**
     * A page shorter than this marks the end of the list.
     */
    val pageSize = 60

    override fun initialState(): UiState = DetailUiState(emptyList(), false)

    init { updateState(CollectionStateReducer(this, 1)) }

    fun handleIntent(intent: LoadEvent) {
        when (intent) {
            is RefreshEvent -> {
                // Refresh is dropped while any load runs, so two loaders never run at once.
                if (uiState == LoadState.Loading) return
                // Once a load has succeeded, refresh does not fetch again. It only sends
                // NoMoreEvent.
                if (uiState == LoadState.Success) {
                    sendEvent(NoMoreEvent)
                    return
                }
                uiState = LoadState.Loading
                launchSafely(block = { CollectionDetailLoader(this@CollectionViewModel).load() })
            }
            is LoadMoreEvent -> {
                // Load-more blocks only concurrent loads and is allowed after success.
                if (uiState == LoadState.Loading) return
                uiState = LoadState.Loading
                launchSafely(block = { CollectionMoreLoader(this@CollectionViewModel).load() })
            }
            UnlockEvent -> {
                CollectionRepository.unlockCollection(collectionData)
                updateState(CollectionStateReducer(this, 2))
                sendEvent(UnlockChange())
            }
        }
    }
}
