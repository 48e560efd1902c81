/*
 * Loads the next page at an offset equal to the current list size. It appends the page under the
 * list's lock, then publishes the full list as state and an event with the empty and loadingMore
 * flags.
 */
package app.collection3

import app.loadstate.LoadState
import app.db.JigsawRepository

class LoadMoreLambda(private val viewModel: CollectionListViewModel) {
    suspend operator fun invoke() {
        val collections = JigsawRepository.loadCollections(viewModel.pageSize, viewModel.collections.size)
        // loadingMore becomes true for a short page; with pageSize 20 and 12 rows returned, it is
        // true.
        viewModel.loadingMore = collections.size < viewModel.pageSize
        synchronized(viewModel.collections) {
            viewModel.collections.addAll(collections)
            viewModel.setState(
                MyCollectionUiStateLoadMore(viewModel.collections.toList())
            )
            viewModel.sendEvent(
                MyCollectionLoadStateMore(viewModel.collections.isEmpty(), viewModel.loadingMore)
            )
        }
        viewModel.uiState = LoadState.Success
    }
}
