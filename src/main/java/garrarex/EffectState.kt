package garrarex

import ui.UiState

/**
 * One effect snapshot; show false hides it while keeping scenes and coins.
 */
data class EffectState(
    val fromScene: Scene,
    val toScene: Scene,
    val coinList: List<Color>,
    val show:Boolean
):UiState
