/*
 * Handles settings intents in a fixed order: it updates the UI state, saves the switch value, then
 * sends an analytics event. The state starts from initialState and is adjusted once at
 * construction.
 */
package app.settings

import android.os.Bundle
import app.analytics2.Analytics
import dfsy.StateViewModel
import app.guide.observer.AdState
import app.mvi.SettingsIntent
import app.ui.compose.StateMapper

/**
 * ViewModel for settings screen.
 *
 * Persists sound and vibration switch changes to DeviceSettings and
 * reports each change to analytics.
 */
class SettingsViewModel : StateViewModel<SettingUiState>() {

    fun handleIntent(intent: SettingsIntent) {
        when (intent) {
            Restore.instance -> {
                if (AdState.latest.value != null) {
                    throw ClassCastException()
                }
            }

            is SoundSwitch -> {
                // Flips soundSwitch in the UI state through UiStateUpdater mode 0, then stores the
                // same value under the "sound_enable" key.
                updateState(UiStateUpdater(target = intent, mode = 0))
                val value = intent.selected
                DeviceSettings.soundEnabled = value
                DeviceSettings.getSettings().putBoolean("sound_enable", value)
                // Status is "open" when the switch is turned on and "close" when off, logged with
                // button "Sound" under settings_page_modify.
                val label = if (value) "open" else "close"
                val annotation = Bundle().apply {
                    putString("button", "Sound")
                    putString("status", label)
                }
                Analytics.logEvent(annotation, "settings_page_modify")
            }

            is VibrationSwitch -> {
                // Same path as sound, using UiStateUpdater mode 1 and the "vibration_enable" key.
                updateState(UiStateUpdater(target = intent, mode = 1))
                val value = intent.selected
                DeviceSettings.vibrationEnabled = value
                DeviceSettings.getSettings().putBoolean("vibration_enable", value)
                val label = if (value) "open" else "close"
                val annotation = Bundle().apply {
                    putString("button", "Vibration")
                    putString("status", label)
                }
                Analytics.logEvent(annotation, "settings_page_modify")
            }
        }
    }

    /**
     * Both switches start on; the version text starts empty.
     */
    override fun initialState() = SettingUiState(
        appVersion = "",
        soundSwitch = true,
        vibrationSwitch = true,
    )

    init {
        updateState(StateMapper(6))
    }
}
