package app.settings

import base.UiState

/**
 * SettingsScreen casts its view model state to this type when rendering.
 */
data class SettingUiState(

    val soundSwitch: Boolean,
    val vibrationSwitch: Boolean,
    val appVersion: String

) : UiState
