/*
 * Reloads the first page at offset 0 and replaces the list contents under the list's lock. It then
 * publishes the page as initial state, an event with the empty and loadingMore flags, and success.
 */
package app.collection3

import app.loadstate.LoadState
import app.db.JigsawRepository

class ReloadCollectionLambda(private val viewModel: CollectionListViewModel) {
    suspend operator fun invoke() {
        val collections = JigsawRepository.loadCollections(viewModel.pageSize, 0)
        synchronized(viewModel.collections) {
            viewModel.collections.clear()
            viewModel.collections.addAll(collections)
            // loadingMore is true when the first page is short; 0 rows gives true and marks the
            // list empty.
            viewModel.loadingMore = viewModel.collections.size < viewModel.pageSize
            viewModel.setState(
                MyCollectionUiStateLoadInit(collections)
            )
            viewModel.sendEvent(
                MyCollectionLoadStateInit(viewModel.collections.isEmpty(), viewModel.loadingMore)
            )
            viewModel.uiState = LoadState.Success
        }
    }
}
