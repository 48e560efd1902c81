/*
 * Loads the daily puzzle list page by page and publishes it as UI state plus one-shot events. Each
 * load sets uiState to Loading, which blocks another load until it finishes. A coroutine then
 * fetches featured puzzles, groups them by month, updates the shared dailyDetails list under its
 * lock and emits a snapshot with setState. Every load in onIntent sends Refresh first, then either
 * LoadMore(noMore) after the state is set or Error on failure, and the collector uses these to
 * drive the footer or the retry page.
 */
package app.daily2

import app.dailycontract.DailyUiEvent
import app.dailycontract.DailyUiState
import app.dailycontract.LoadMoreIntent
import app.dailycontract.RefreshIntent
import app.jigsaw.mapper.DailyGrouper
import app.loadstate.LoadState
import dfsy.StateViewModel
import app.puzzle.Failed
import app.puzzle.PuzzleRepository
import app.puzzle.Success
import app.resources.StringIds
import app.toast.ToastHelper
import com.facebook.appevents.v1e2ps
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.DailyDetail

/** One grouper for the daily pages: its lock guards DailyDetail's shared grouping counters. */
internal val dailyGrouper = DailyGrouper()

class DailyViewModel : StateViewModel<DailyUiState>() {

    // Grows across pages with month entries mixed in among the days, and every access in this
    // class locks on the list itself.
    val dailyDetails = ArrayList<DailyDetail>()
    val pendingDetails = ArrayList<DailyDetail>()
    // A page is 60 items, and a reply shorter than that means the server has no more.
    val pageSize = 60

    override fun initialState(): DailyUiState = DailyUiState.Initial

    /** First load and retry: the stored (or bundled) list first, then the server's first page. */
    fun loadDaily() {
        // Returns without starting a second load while one is already running.
        if (uiState == LoadState.Loading) return
        uiState = LoadState.Loading
        launchSafely {
            sendEvent(DailyUiEvent.Refresh)
            LoadDailyDataLambda(this)()
        }
    }

    fun loadMore() = onIntent(LoadMoreIntent)

    fun retry() = loadDaily()

    fun onIntent(intent: v1e2ps) {
        when (intent) {
            is RefreshIntent -> if (uiState != LoadState.Loading) {
                uiState = LoadState.Loading
                launchSafely {
                    sendEvent(DailyUiEvent.Refresh)
                    when (val result = PuzzleRepository.fetchFeatured(pageSize, 0)) {
                        is Success -> {
                            uiState = LoadState.Success
                            @Suppress("UNCHECKED_CAST")
                            val beans = result.data as List<JigsawBean>
                            // For example, 45 beans give noMore = true, while exactly 60 give
                            // false, so one more request is made and it returns an empty page.
                            val noMore = beans.size < pageSize
                            val mapped = dailyGrouper.groupByMonth(beans, true)
                            // The list is copied inside the lock so the emitted state does not
                            // change when a later page is appended.
                            val list = synchronized(dailyDetails) {
                                dailyDetails.clear()
                                dailyDetails.addAll(mapped)
                                dailyDetails.toList()
                            }
                            setState(DailyUiState.Loaded(list))
                            sendEvent(DailyUiEvent.LoadMore(noMore))
                        }
                        is Failed -> {
                            uiState = LoadState.Failed
                            sendEvent(DailyUiEvent.Error)
                        }
                    }
                }
            }
            is LoadMoreIntent -> if (uiState != LoadState.Loading) {
                uiState = LoadState.Loading
                launchSafely {
                    sendEvent(DailyUiEvent.Refresh)
                    // The number of loaded days is the offset of the next page (the month headers
                    // are not in the server's list).
                    val offset = synchronized(dailyDetails) {
                        // For example, two months with 60 days hold 62 entries, which gives offset
                        // 60.
                        dailyDetails.count { !it.isMonth }
                    }
                    when (val result = PuzzleRepository.fetchFeatured(pageSize, offset)) {
                        is Success -> {
                            uiState = LoadState.Success
                            @Suppress("UNCHECKED_CAST")
                            val beans = result.data as List<JigsawBean>
                            val noMore = beans.size < pageSize
                            val list: List<DailyDetail>
                            // When no days are loaded yet, this acts like a refresh and replaces
                            // the list; an empty first page instead shows a copy of
                            // pendingDetails.
                            if (offset == 0) {
                                val mapped = dailyGrouper.groupByMonth(beans, true)
                                if (mapped.isEmpty()) {
                                    list = pendingDetails.toList()
                                } else {
                                    list = synchronized(dailyDetails) {
                                        dailyDetails.clear()
                                        dailyDetails.addAll(mapped)
                                        dailyDetails.toList()
                                    }
                                }
                            } else {
                                // Later pages are grouped with false and appended to what is
                                // already there.
                                val mapped = dailyGrouper.groupByMonth(beans, false)
                                list = synchronized(dailyDetails) {
                                    dailyDetails.addAll(mapped)
                                    dailyDetails.toList()
                                }
                            }
                            setState(DailyUiState.Loaded(list))
                            sendEvent(DailyUiEvent.LoadMore(noMore))
                        }
                        is Failed -> {
                            uiState = LoadState.Failed
                            sendEvent(DailyUiEvent.Error)
                            // Only a failed load-more shows a toast; a failed refresh reports the
                            // error through the event alone.
                            ToastHelper.showResource(StringIds.load_error_tips)
                        }
                    }
                }
            }
        }
    }
}
