package app.settings

import app.mvi.BoardLayoutKt

class UiStateUpdater(
    private val target: BoardLayoutKt,
    private val mode: Int,
) : (SettingsState) -> SettingsState {

    /**
     * Mode 0 expects a SoundSwitch target and any other mode a VibrationSwitch; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(current: SettingsState): SettingsState = when (mode) {
        0 -> current.copy(soundSwitch = (target as SoundSwitch).selected)
        else -> current.copy(vibrationSwitch = (target as VibrationSwitch).selected)
    }
}
