package app.dailycontract

import base.UiState
import com.facebook.appevents.v1e2ps
import com.renleria.puzzle.data.model.DailyDetail

/**
 * The daily tab's MVI contract (DailyViewModel.onIntent, its state and its one-shot events).
 * The state holds the month-grouped list the grid shows (DailyGrouper's output).
 */
sealed class DailyUiState(val dailyList: List<DailyDetail>) : UiState {
    /** Nothing loaded yet. */
    data object Initial : DailyUiState(emptyList())

    /** A loaded list: cached, bundled or from the server, with the pages loaded so far. */
    class Loaded(list: List<DailyDetail>) : DailyUiState(list)
}

/** Events of a load: started, a page came in (noMore: it was the last), failed. */
sealed class DailyUiEvent {
    data object Refresh : DailyUiEvent()

    data class LoadMore(val noMore: Boolean) : DailyUiEvent()

    data object Error : DailyUiEvent()
}

/** Load the first page again (first entry, retry). */
data object RefreshIntent : v1e2ps()

/** Load the page after the items loaded so far. */
data object LoadMoreIntent : v1e2ps()
