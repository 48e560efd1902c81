package app.daily2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.dailycontract.DailyUiEvent
import app.elriren.PagingController
import app.elriren.PagingLoadState
import app.loadstate.LoadState
import app.loadstate.LoadStateHolder

@Composable
fun CollectDaily(viewModel: DailyViewModel, loadState: LoadStateHolder, pagingController: PagingController) {
    // The Unit key starts collection once and keeps it running while this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.uiEventFlow.collect { event ->
            when (event) {
                // A load started; the grid keeps what it shows until the answer.
                DailyUiEvent.Refresh -> Unit
                is DailyUiEvent.LoadMore -> {
                    loadState.markSuccess()
                    // With nothing more to load, the footer says so. Otherwise the append is
                    // marked done so the next page can be requested.
                    pagingController.handleLoadState(if (event.noMore) PagingLoadState.NoMore else PagingLoadState.Idle)
                }
                DailyUiEvent.Error -> {
                    // A failure with nothing shown offers the retry page; otherwise it ends the
                    // append with the footer's retry.
                    if (viewModel.currentState.value.dailyList.isEmpty()) {
                        loadState.state.value = LoadState.Failed
                    } else {
                        pagingController.handleLoadState(PagingLoadState.Error)
                    }
                }
            }
        }
    }
}
