/*
 * Loads the first page of a collection's detail grid. It shows any locally cached beans at once,
 * then fetches the first ranked page and replaces the shown list with it. Cached items go into the
 * view model's cachedItems and fetched ones into pendingItems, each filled while holding that
 * list's lock. On failure, or when the fetch maps to no items, LoadInitFail reports whether no
 * cached page was shown.
 */
package app.collection

import com.renleria.puzzle.R
import app.detail.LoadInitFail
import app.detail.LoadMoreSuccess
import app.loadstate.LoadState
import app.puzzle.Failed
import app.puzzle.PuzzleRepository
import app.puzzle.Success
import app.jigsaw.mapper.CollectionMapper
import com.renleria.puzzle.bean.JigsawBean
import app.toast.ToastHelper
import com.renleria.puzzle.data.cache.LocalCache
import com.renleria.puzzle.data.model.CollectionDetail

internal class CollectionDetailLoader(private val viewModel: CollectionViewModel) {
    suspend fun load() {
        val collectionId = viewModel.collectionData.bean.id
        // Show the locally cached page first, then refresh it from the server
        val cached = LocalCache.getCollectionDetail(viewModel.collectionData.bean)
        // A null cache result is treated as empty, so the cached branch is skipped and only the
        // network result is shown.
        val list = cached ?: emptyList()
        if (list.isNotEmpty()) {
            val items = CollectionMapper.buildCollectionDetails(
                viewModel.collectionData.bean, list, viewModel.collectionData.pinned, true
            )
            synchronized(viewModel.cachedItems) {
                viewModel.cachedItems.clear()
                viewModel.cachedItems.addAll(items)
            }
            viewModel.updateState { copy(dataList = items) }
            viewModel.sendEvent(ClearEvent)
        }
        // Offset 0 asks for the first page of pageSize (60) items.
        when (val result = PuzzleRepository.fetchRanked(collectionId, viewModel.pageSize, 0)) {
            is Success -> {
                viewModel.uiState = LoadState.Success
                @Suppress("UNCHECKED_CAST")
                val beans = result.data as List<JigsawBean>
                val fetched = CollectionMapper.buildCollectionDetails(
                    viewModel.collectionData.bean, beans, viewModel.collectionData.pinned, true
                )
                if (fetched.isEmpty()) {
                    // The flag is true only when no cached page was shown, because cachedItems is
                    // empty.
                    viewModel.sendEvent(LoadInitFail(viewModel.cachedItems.isEmpty()))
                } else {
                    synchronized(viewModel.pendingItems) {
                        viewModel.pendingItems.clear()
                        viewModel.pendingItems.addAll(fetched)
                    }
                    viewModel.updateState { copy(dataList = fetched) }
                    viewModel.sendEvent(NoMoreEvent)
                    // Sends LoadMoreSuccess(true) only for a short page. For example, 45 items
                    // against a pageSize of 60 sends it, while a full page of 60 does not.
                    if (fetched.size < viewModel.pageSize) {
                        viewModel.sendEvent(LoadMoreSuccess(true))
                    }
                    // Stores the raw beans rather than the mapped items, so the next load rebuilds
                    // them through CollectionMapper.
                    LocalCache.storeCollectionDetail(viewModel.collectionData.bean, beans)
                }
            }
            is Failed -> {
                viewModel.uiState = LoadState.Failed
                // Uses the same reducer class the view model applies with codes 1 and 2, here with
                // 3.
                viewModel.updateState(UiStateReducer(viewModel, 3))
                viewModel.sendEvent(LoadInitFail(viewModel.cachedItems.isEmpty()))
                ToastHelper.showResource(R.string.load_error_tips)
            }
        }
    }
}
