package app.collection

import app.detail.DetailUiState

// One callback class shared by several call sites; kind selects the behaviour.
class UiStateReducer(private val viewModel: CollectionViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // Load-more trigger: receiver is the load-more layout state.
            0 -> {
                // This kind only triggers loading; it ignores receiver and returns Unit rather
                // than a state.
                viewModel.handleIntent(LoadMoreEvent)
                Unit
            }
            // Kinds 1 and 2 behave the same, copying in the current unlock flag.
            1 -> (receiver as DetailUiState).copy(unlock = viewModel.collectionData.pinned)
            2 -> (receiver as DetailUiState).copy(unlock = viewModel.collectionData.pinned)
            else -> (receiver as DetailUiState).copy(dataList = viewModel.cachedItems.toList())
        }
    }
}
