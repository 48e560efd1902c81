/*
 * Appends the next page of a category's library to the shared items list, using the current item
 * count as the offset, and publishes a copy of the whole list after each successful attempt. It
 * relies on the initial load having filled items or selectedItems. A failure only signals the
 * error and changes neither list.
 */
package app.banner

import app.puzzle.Failed
import app.puzzle.PuzzleRepository
import app.puzzle.Success
import com.renleria.puzzle.R
import app.loadstate.LoadState
import app.toast.ToastHelper
import app.jigsaw.mapper.LibraryMapper
import com.renleria.puzzle.bean.JigsawBean
import paging.state.LoadHasMore
import paging.state.LoadMoreFailed
import paging.state.LoadMoreSuccess
import paging.state.LoadStart

/**
 * Loads the next page of the category's library, starting at the number of items already loaded.
 */
suspend fun CategoryViewModel.LibraryLoadMore() {
    sendEvent(LoadStart)
    // Read under the lock so the offset matches the count at the moment of the request; for
    // example, 20 loaded items with pageSize 20 ask for items from 20 onward.
    val offset = synchronized(items) { items.size }
    when (val result = PuzzleRepository.fetchTimed(category.id, pageSize, offset)) {
        is Success -> {
            uiState = LoadState.Success
            val list = result.data as List<JigsawBean>
            val hasMore = list.size < pageSize
            val newItems = LibraryMapper.buildLibraryDetails(category, list)
            val snapshot = if (newItems.isEmpty()) {
                // Nothing new: on the first page fall back to the cached items
                if (offset == 0) {
                    selectedItems.toList()
                } else {
                    items.toList()
                }
            } else {
                synchronized(items) {
                    // At offset 0 the list is cleared before adding, so a first-page reload does
                    // not duplicate entries.
                    if (offset == 0) items.clear()
                    items.addAll(newItems)
                    items.toList()
                }
            }
            setState(LoadMoreSuccess(snapshot))
            sendEvent(LoadHasMore(hasMore))
        }
        is Failed -> {
            uiState = LoadState.Failed
            sendEvent(LoadMoreFailed)
            ToastHelper.showResource(R.string.load_error_tips)
        }
    }
}
