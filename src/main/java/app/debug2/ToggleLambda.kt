/*
 * Packs one of two click actions into a single () -> Unit object, chosen by the public constructor
 * that built it. One form calls a Boolean callback with the inverted flag. The other sets a
 * MainViewModel's load state to Loading, first setting a Wait UI state when the flag is true.
 */
package app.debug2

import app.loadstate.LoadState
import app.host.MainViewModel
import app.home.events.UiState

class ToggleLambda private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val target: Any
) : () -> Unit {

    constructor(handler: (Boolean) -> Unit, flag: Boolean) : this(0, flag, handler)
    constructor(flag: Boolean, managerId: MainViewModel) : this(1, flag, managerId)

    override fun invoke() {

        when (mode) {

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cb = target as (Boolean) -> Unit
                // It passes !flag, so a handler built with true receives false, and the reverse.
                cb(!flag)
            }

            else -> {
                // Mode 1 comes only from the MainViewModel constructor, so target is that model
                // here.
                val vm = target as MainViewModel
                if (flag) {
                    // This runs only when the flag is true, and the Wait state is applied before
                    // the load state changes.
                    vm.updateState { copy(state = UiState.Wait) }
                }
                // The check skips the write when uiState is already Loading.
                if (vm.uiState != LoadState.Loading) {
                    vm.uiState = LoadState.Loading
                }
            }
        }
    }
}
