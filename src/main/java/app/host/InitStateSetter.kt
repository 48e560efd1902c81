/*
 * Stores an InitBean on the view model; mode 0 also marks the UI state as Success, and any other
 * mode leaves the state unchanged.
 */
package app.host

import com.renleria.puzzle.bean.InitBean
import app.loadstate.LoadState

class InitStateSetter(
    private val viewModel: MainViewModel,
    private val bean: InitBean,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.initBean = bean
                viewModel.uiState = LoadState.Success
            }
            else -> viewModel.initBean = bean
        }
    }
}
