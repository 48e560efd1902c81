/*
 * Publishes coin-effect states through one shared flow that screens collect; showEffect emits a
 * visible state.
 */
package garrarex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import rewards.CoinsReward

class EffectViewModel : ViewModel() {
    /**
     * Replay 1 hands new collectors the latest state; once the extra slot is full, new emissions
     * are dropped rather than suspending.
     */
    val effectFlow = MutableSharedFlow<EffectState>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val effectStateFlow = effectFlow
    fun showEffect(fromScene: Scene, toScene: Scene, coinList: ArrayList<CoinsReward>) {
        // Emit suspends, so it runs in the view model's scope.
        viewModelScope.launch {
            effectFlow.emit(
                EffectState(
                    fromScene,
                    toScene,
                    coinList,
                    true
                )
            )
        }
    }
}
