package app.banner

import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.bean.JigsawBean
import app.jigsaw.stats.LoadState
import dfsy.StateViewModel
import app.mvi.LibraryIntent
import app.util.lazy.IllegalOperationException
import paging.state.LibraryLoad
import app.banner.LibraryLoadMore
import paging.state.LibraryRefresh
import paging.state.LibraryUiStateLoading
import java.util.ArrayList

class CategoryViewModel(
    val category: CategoryBean
) : StateViewModel() {
    val items = ArrayList<JigsawBean>()
    val selectedItems = ArrayList<String>()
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
                        sendEvent(LibraryLoadMore)
                    } else {
                        uiState = LoadState.Loading
                        launchSafely { loadInitial() }
                    }
                }
            }

            is LibraryLoad -> {
                // Ignored while a load runs, so two loads never overlap.
                if (uiState != LoadState.Loading) {
                    uiState = LoadState.Loading
                    launchSafely { loadMore() }
                }
            }

            else -> throw IllegalOperationException(0)
        }

    }


}
