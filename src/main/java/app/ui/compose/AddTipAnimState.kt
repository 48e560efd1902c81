package app.ui.compose

import androidx.compose.runtime.mutableIntStateOf

/**
 * The "+hint" animation of the play screen's tips button. [play] asks for one more run; a reader
 * keys its animation on [plays], so each granted hint restarts it.
 */
class AddTipAnimState {
    val plays = mutableIntStateOf(0)

    fun play() {
        plays.intValue++
    }
}
