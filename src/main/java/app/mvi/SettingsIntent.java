package app.mvi;

/**
 * An intent sent to app.settings.SettingsViewModel.handleIntent: Restore, SoundSwitch and
 * VibrationSwitch.
 */
public abstract class SettingsIntent {
}
