package app.banner

import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.bean.JigsawBean
import app.loadstate.LoadState
import dfsy.StateViewModel
import app.mvi.LibraryIntent
import app.util.lazy.IllegalOperationException
import paging.state.LibraryLoad
import app.banner.LibraryLoadMore
import paging.state.LibraryRefresh
import paging.state.LibraryUiState
import paging.state.LibraryUiStateLoading
import java.util.ArrayList

class CategoryViewModel(
    val category: CategoryBean
) : StateViewModel<LibraryUiState>() {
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
                        launchSafely { LibraryInitialLoad() }
                    }
                }
            }

            is LibraryLoad -> {
                // Ignored while a load runs, so two loads never overlap.
                if (uiState != LoadState.Loading) {
                    uiState = LoadState.Loading
                    launchSafely { LibraryLoadMore() }
                }
            }

            else -> throw IllegalOperationException(0)
        }

    }


}
