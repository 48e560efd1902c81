/*
 * Immutable settings screen state: version text plus vibration and sound toggle values.
 */
package app.settings

import base.UiState

data class SettingUiState(

    val appVersion: String,
    val vibrationSwitch: Boolean,
    val soundSwitch: Boolean

) : UiState
