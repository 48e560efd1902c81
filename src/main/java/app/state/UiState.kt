package app.state

import androidx.compose.runtime.mutableStateOf

/** Screen requests raised where no nav controller is at hand; the app's root content acts on them. */
class UiState private constructor() {
    /** Set by the My tab's settings icon; the root opens the settings screen and clears it. */
    val showSettingScreen = Flag()

    /** A Boolean that composition observes. */
    class Flag {
        private val state = mutableStateOf(false)
        val value: Boolean get() = state.value
        fun setTrue() { state.value = true }
        fun setFalse() { state.value = false }
    }

    companion object {
        @JvmField
        val instance = UiState()
    }
}
