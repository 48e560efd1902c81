/*
 * Loads the next page of collections into the view model's item list. The list size serves as the
 * offset. On success the first page replaces the list and later pages extend it, all under a lock
 * on that list. A snapshot is then published as state, along with an event telling whether the end
 * was reached. On failure it marks the load failed, sends an error event and shows a toast.
 */
package app.collection2

import app.loadstate.LoadState
import app.db.JigsawRepository
import loadstate.LoadMoreSuccess
import loadstate.LoadMoreSuccess2
import app.jigsaw.mapper.CollectionItem
import com.renleria.puzzle.bean.CollectionBean
import app.puzzle.Failed
import app.puzzle.PuzzleRepository
import app.puzzle.Success
import com.renleria.puzzle.R
import app.toast.ToastHelper

class CollectionLoader(private val viewModel: CollectionViewModel) {
    suspend operator fun invoke() {
        viewModel.sendEvent(LoadMoreStart)

        // For example, with 40 items loaded the request starts at 40, and an empty list makes this
        // a first-page load.
        val offset = synchronized(viewModel.collectionItems) {
            viewModel.collectionItems.size
        }
        when(val response = PuzzleRepository.fetchCategory(viewModel.pageSize, offset)) {
            is Success -> {
                viewModel.uiState = LoadState.Success

                @Suppress("UNCHECKED_CAST")
                val newItems = response.data as List<CollectionBean>
                // A short page marks the end. With pageSize 20, a page of 13 sets reachedEnd,
                // while a full page of 20 leaves it false, so one more fetch may come back empty.
                viewModel.reachedEnd = newItems.size < viewModel.pageSize

                // The first page replaces the list; an empty first page falls back to the cached items
                val showItems = if (offset == 0) {
                    if (newItems.isEmpty()) {
                        // Cached items are shown but not added to collectionItems, so the next
                        // call still asks for offset 0.
                        viewModel.cachedItems.toList()
                    } else {
                        synchronized(viewModel.collectionItems) {
                            viewModel.collectionItems.clear()
                            viewModel.collectionItems.addAll(newItems.map { item ->
                                CollectionItem(
                                    item.uuid,
                                    item,
                                    JigsawRepository.containsUuid(item.uuid)
                                )
                            })
                            // The copy is taken inside the lock, so later changes to the shared
                            // list do not alter what the UI receives.
                            viewModel.collectionItems.toList()
                        }
                    }
                } else {
                    synchronized(viewModel.collectionItems) {
                        viewModel.collectionItems.addAll(newItems.map { item ->
                            CollectionItem(
                                item.uuid,
                                item,
                                JigsawRepository.containsUuid(item.uuid)
                            )
                        })
                        viewModel.collectionItems.toList()
                    }
                }
                viewModel.setState(LoadMoreSuccess(showItems))
                val hasReachedEnd = viewModel.reachedEnd
                viewModel.sendEvent(LoadMoreSuccess2(hasReachedEnd))
            }

            is Failed -> {
                viewModel.uiState = LoadState.Failed
                viewModel.sendEvent(LoadMoreError)
                ToastHelper.showResource(R.string.load_error_tips)
            }
        }
    }

}
