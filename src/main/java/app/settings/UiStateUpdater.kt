/*
 * Applies one switch intent to a copy of SettingUiState: mode 0 sets soundSwitch and any other
 * mode sets vibrationSwitch, from the intent's selected flag.
 */
package app.settings

import app.mvi.SettingsIntent

class UiStateUpdater(
    private val target: SettingsIntent,
    private val mode: Int,
) : (SettingUiState) -> SettingUiState {

    override fun invoke(current: SettingUiState): SettingUiState = when (mode) {
        0 -> current.copy(soundSwitch = (target as SoundSwitch).selected)
        else -> current.copy(vibrationSwitch = (target as VibrationSwitch).selected)
    }
}
