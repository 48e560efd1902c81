package app.daily2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.dailycontract.DailyUiEvent
import app.elriren.PagingController
import app.paging.PageTracker

@Composable
fun CollectDaily(viewModel: DailyViewModel, pageTracker: PageTracker, pagingController: PagingController) {
    // The Unit key starts collection once and keeps it running while this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.uiEventFlow.collect { event ->
            when (event) {
                DailyUiEvent.Refresh -> {
                    pagingController.reset()
                    pageTracker.setAllLoaded(false)
                    pageTracker.setPage(1)
                }
                is DailyUiEvent.LoadMore -> {
                    pageTracker.setAllLoaded(event.noMore)
                    // With nothing more to load, the controller is reset. Otherwise the append is
                    // marked done so the next page can be requested.
                    if (event.noMore) {
                        pagingController.reset()
                    } else {
                        pagingController.setAppendDone()
                    }
                }
                DailyUiEvent.Error -> {
                    // A failure also ends the append.
                    pagingController.setAppendDone()
                }
            }
        }
    }
}
