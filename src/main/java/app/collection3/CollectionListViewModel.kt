/*
 * Keeps a list of collection items, loads pages in response to LoadInit and LoadMore intents, and
 * patches the list when change or delete events arrive on the event bus. handleIntent sets uiState
 * to Loading before launching the work, so another intent that comes in while uiState is still
 * Loading is ignored. The event handlers run on a background thread: they lock the list, change
 * it, publish a copy as the new state and then send LoadInitEnd. The instance registers with the
 * default event bus when it is built and unregisters in onCleared.
 */
package app.collection3

import org.greenrobot.eventbus.EventBus as EventHub
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import base.UiState
import com.facebook.appevents.v1e2ps as Intent
import loadstate.LoadInitList as LoadInit
import loadstate.LoadMoreList as LoadMore
import app.jigsaw.mapper.CollectionItem
import app.loadstate.LoadState
import dfsy.StateViewModel
import app.ui.offset.OverlayAction
import com.renleria.puzzle.data.event.CollectionChangeEvent
import com.renleria.puzzle.data.event.CollectionDeletedEvent
import org.greenrobot.eventbus.ThreadMode

class CollectionListViewModel : StateViewModel<UiState>() {

    /**
     * The loaders and the background event handlers share this list, and the handlers lock on it
     * before changing it.
     */
    val collections = ArrayList<CollectionItem>()
    var loadingMore = false
    val pageSize = 60

    init {
        try {
            EventHub.getDefault().register(this)
        } catch (ignore: Throwable) {

        }
    }

    override fun initialState(): UiState = MyCollectionUiStateLoading

    fun handleIntent(intent: Intent) {
        when (intent) {
            is LoadMore -> {
                if (uiState != LoadState.Loading) {
                    uiState = LoadState.Loading
                    sendEvent(LoadMoreStart)
                    launchSafely { loadMore() }
                }
            }

            is LoadInit -> {
                if (uiState != LoadState.Loading) {
                    uiState = LoadState.Loading
                    sendEvent(LoadInitStart)
                    launchSafely { loadInit() }
                }

            }
        }
    }

    /** Reloads the first page (same guard as [LoadInit]). */
    fun reloadCollections() = handleIntent(LoadInit.INSTANCE)

    private suspend fun loadMore() = LoadMoreLambda(this)()

    private suspend fun loadInit() = ReloadCollectionLambda(this)()

    override fun onCleared() {
        try {
            EventHub.getDefault().unregister(this)
        } catch (ignore: Throwable) {

        }
    }

    @EventSubscriber(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveChangeEvent(event: CollectionChangeEvent) {
        // Bus events arrive on a background thread, so the list is locked for both the change and
        // the snapshot taken from it.
        synchronized(collections) {
            if (event.data.pinned) {
                // 新的数据在前面
                val bean = event.data.bean
                collections.add(
                    0, CollectionItem(bean.uuid, bean, true)
                )
            } else {
                // An unpinned change removes the entries that the OverlayAction predicate matches,
                // rather than adding anything.
                collections.removeIf { OverlayAction(event, 19)(it) as Boolean }
            }
            // toList publishes a copy, so later changes to collections do not reach the state that
            // has already been set.
            setState(MyCollectionUiStateLoadInit(collections.toList()))
            sendEvent(LoadInitEnd(collections.isEmpty(), loadingMore))
        }
    }

    @EventSubscriber(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveDeletedEvent(event: CollectionDeletedEvent) {
        synchronized(collections) {
            collections.removeIf { OverlayAction(event, 18)(it) as Boolean }
            setState(MyCollectionUiStateLoadInit(collections.toList()))
            sendEvent(LoadInitEnd(collections.isEmpty(), loadingMore))
        }
    }

}
