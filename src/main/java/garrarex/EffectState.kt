/*
 * UI state for a coin effect between two scenes, plus visibility.
 */
package garrarex

import base.UiState
import rewards.CoinsReward

data class EffectState(
    val fromScene: Scene,
    val toScene: Scene,
    val coinList: List<CoinsReward>,
    val show:Boolean
):UiState
