/*
 * Sets the startup screen state from the view model's load status and init data. With index 0, it
 * leaves a Finished state alone and waits while loading still has no categories. Otherwise it
 * publishes the init bean if there is one, or marks Error. Any other index marks loading as
 * Failed.
 */
package app.host

import app.home.events.LoadStateHolder
import app.home.events.UiState
import app.loadstate.LoadState

class InitStateCheckAction(private val viewModel: MainViewModel, private val index: Int) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                val uiState = (viewModel.currentState.value as LoadStateHolder).state
                uiState.toString()
                if (uiState == UiState.Finished) return
                val categoryList = viewModel.initBean?.categoryList
                // A null list and an empty list both count as no categories.
                val hasCategories = categoryList != null && !categoryList.isEmpty()
                // Still loading with no categories: wait (NavLambda(8)) instead of publishing.
                if (viewModel.uiState == LoadState.Loading && !hasCategories) {
                    uiState.toString()
                    viewModel.updateState { copy(state = UiState.Wait) }
                } else {
                    val bean = viewModel.initBean
                    if (bean != null) {
                        viewModel.publishInitState(bean)
                    } else if (uiState != UiState.Error) {
                        // A state that is already Error is left unchanged.
                        viewModel.updateState { copy(state = UiState.Error) }
                    }
                }
            }
            else -> {
                viewModel.uiState = LoadState.Failed
            }
        }
    }
}
