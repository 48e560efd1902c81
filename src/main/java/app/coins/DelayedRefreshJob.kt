/*
 * Waits delayMillis, then starts hiding the effect on the view model's own scope and tells the
 * detail view model which scenes the effect ran between.
 */
package app.coins

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.dialogs.EffectFinishedState
import garrarex.EffectState
import garrarex.EffectViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedRefresh(
    delayMillis: Long,
    viewModel: EffectViewModel,
    state: EffectState,
    effectState: MutableState<EffectState>,
    detailViewModel: PuzzleDetailViewModel
) {
    delay(delayMillis)
    viewModel.viewModelScope.launch { garrarex.hideEffectJob(viewModel, state) }
    val s = effectState.value
    // launch does not wait, so this dispatch can run before hideEffectJob has finished.
    detailViewModel.dispatchIntent(EffectFinishedState(s.fromScene, s.toScene))
}
