package app.progress

import base.UiState
import com.facebook.appevents.v1e2ps
import com.renleria.puzzle.data.model.ProgressDetail

/**
 * The list state of the My tab's puzzle lists ([obtenix.PuzzleListViewModel]): nothing loaded yet,
 * the first page (also after a refresh or a change event), or the list after a further page.
 */
sealed class ProgressUiState : UiState {
    data object Loading : ProgressUiState()
    data class LoadInit(val items: List<ProgressDetail>) : ProgressUiState()
    data class LoadMore(val items: List<ProgressDetail>) : ProgressUiState()
}

typealias ProgressUiStateLoading = ProgressUiState.Loading
typealias ProgressUiStateLoadInit = ProgressUiState.LoadInit
typealias ProgressUiStateLoadMore = ProgressUiState.LoadMore

/** Which load has started (sent as an event when it starts). */
enum class BehaviorType { LoadMore, Refresh }

/** Event after a further page: [isEmpty] when the list is empty, [noMore] at the end of the list. */
data class ProgressUiStateLoaded(val isEmpty: Boolean, val noMore: Boolean)

/** Event after the list was (re)loaded from the start or changed: same flags as [ProgressUiStateLoaded]. */
data class ProgressUiStateRefreshed(val isEmpty: Boolean, val noMore: Boolean)

/** Asks for the next page of the list. */
data object LoadMoreIntent : v1e2ps()

/** Asks for the list from the start. */
data object RefreshIntent : v1e2ps()
