/*
 * Keeps a paged list of puzzle progress entries and publishes it as UI state and events. Load-more
 * and refresh intents check a loading flag, fetch up to 60 entries inside launchSafely, then
 * update items under its lock before setting state and sending an event. EventBus change and
 * delete events arrive on a background thread, edit the same list under the same lock and
 * republish it. The view model registers with EventBus on creation and unregisters when cleared.
 */
package obtenix

import app.db.JigsawRepository
import app.progress.BehaviorType
import app.progress.LoadMoreIntent
import app.progress.ProgressUiStateLoaded
import app.progress.ProgressUiStateLoadInit
import app.progress.ProgressUiStateLoadMore
import app.progress.ProgressUiStateLoading
import app.progress.ProgressUiStateRefreshed
import app.progress.RefreshIntent
import app.loadstate.LoadState
import dfsy.StateViewModel
import base.UiState
import app.jigsaw.mapper.ProgressMapper
import app.util.lazy.IllegalOperationException
import app.util.replaceMatching
import com.facebook.appevents.v1e2ps as UiIntent
import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.event.JigsawDeletedEvent
import com.renleria.puzzle.data.model.ProgressDetail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * prependNew is passed to every repository load and also decides how change events edit the list.
 */
class PuzzleListViewModel(private val prependNew: Boolean) : StateViewModel<UiState>() {
    // true once a load returned fewer than pageSize items
    private var hasMore: Boolean = false
    /**
     * Touched by code launched from handleIntent and by the EventBus background handlers, so every
     * mutation happens inside synchronized(items).
     */
    private val items = ArrayList<ProgressDetail>()
    /**
     * Used as the page size for each request and as the count that hasMore is compared against.
     */
    private val pageSize = 60

    override fun initialState(): UiState {
        return ProgressUiStateLoading
    }

    init {
        // Registration errors are swallowed, so construction does not fail on them.
        runCatching {
            EventBus.getDefault().register(this)
        }
    }

    fun handleIntent(intent: UiIntent) {
        when (intent) {
            is LoadMoreIntent -> {
                // Ignores the request while a load is running.
                if (uiState == LoadState.Loading) {
                    return
                }
                uiState = LoadState.Loading
                sendEvent(BehaviorType.LoadMore)
                launchSafely {
                    val newProgresses =
                        JigsawRepository.loadProgressDetails(pageSize, items.size, prependNew)
                    hasMore = newProgresses.size < pageSize
                    synchronized(items) {
                        items.addAll(newProgresses)
                        // Publishes a copy, so later edits to items do not alter the emitted list.
                        setState(ProgressUiStateLoadMore(items.toList()))
                        sendEvent(ProgressUiStateLoaded(items.isEmpty(), hasMore))
                    }
                    uiState = LoadState.Success
                }
            }
            is RefreshIntent -> {
                if (uiState == LoadState.Loading) {
                    return
                }
                uiState = LoadState.Loading
                sendEvent(BehaviorType.Refresh)
                launchSafely {
                    // Always reloads from offset 0 and replaces the list, which drops any pages
                    // loaded so far.
                    val progresses = JigsawRepository.loadProgressDetails(pageSize, 0, prependNew)
                    synchronized(items) {
                        items.clear()
                        items.addAll(progresses)
                        hasMore = items.size < pageSize
                        setState(ProgressUiStateLoadInit(progresses))
                        sendEvent(ProgressUiStateRefreshed(items.isEmpty(), hasMore))
                        uiState = LoadState.Success
                    }
                }
            }
            else -> throw IllegalOperationException(0)
        }
    }

    override fun onCleared() {
        runCatching {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Background delivery lets this run alongside a load, which is why it takes the lock on items.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveChangeEvent(event: JigsawChangeEvent) {
        synchronized(items) {
            // With prependNew (the finished list) a finished puzzle moves to the top, and other
            // changes leave the list alone. Otherwise finished puzzles are removed and ones in
            // progress are replaced. Progress 0 leaves items as they are, but the state is still
            // republished.
            if (prependNew) {
                if (event.detail.attr.finished) {
                    // Removing before inserting keeps a single entry per uuid when the finished
                    // puzzle is already listed.
                    items.removeIf(UuidMatcher(event, 0))
                    items.add(0, ProgressMapper.fromJigsawDetail(event.detail))
                }
            } else if (event.detail.attr.finished) {
                items.removeIf(UuidMatcher(event, 0))
            } else if (event.detail.attr.progress > 0) {
                items.replaceMatching(UuidMatcher(event, 1)) {
                    ProgressMapper.fromJigsawDetail(event.detail)
                }
            }
            setState(ProgressUiStateLoadInit(items.toList()))
            sendEvent(ProgressUiStateRefreshed(items.isEmpty(), hasMore))
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveDeletedEvent(event: JigsawDeletedEvent) {
        synchronized(items) {
            // Removes by uuid whatever prependNew is, and republishes even when nothing matched.
            items.removeIf { it.uuid == event.detail.uuid }
            setState(ProgressUiStateLoadInit(items.toList()))
            sendEvent(ProgressUiStateRefreshed(items.isEmpty(), hasMore))
        }
    }
}
