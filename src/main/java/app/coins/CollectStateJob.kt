/*
 * Suspends while collecting the view model's effect state flow, passing each value to a
 * StateCollector2 built around effectState.
 */
package app.coins

import androidx.compose.runtime.MutableState
import app.jigsaw.action.StateCollector2
import garrarex.EffectState
import garrarex.EffectViewModel

suspend fun collectState(
    viewModel: EffectViewModel,
    effectState: MutableState<EffectState>
) {
    viewModel.effectStateFlow.collect(StateCollector2(effectState, 2))
}
