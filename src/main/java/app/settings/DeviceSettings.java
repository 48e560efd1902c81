/*
 * Reads the sound and vibration flags from a lazily created MmkvPreferences store and caches each
 * in a static field after its first read. Once cached, a flag is returned without consulting the
 * store again, so later writes to the store are not seen unless the field is set back to null.
 */
package app.settings;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.firestore.AppContextHolder;
import app.init.ServiceFactory;
import app.storage.MmkvPreferences;

public abstract class DeviceSettings {

    /**
     * Built by ServiceFactory(10) on the first getSettings call and reused on every call after.
     */
    public static final Lazy settingsLazy = LazyKt.lazy(new ServiceFactory(10));
    /**
     * null means not yet read; the matching getter fills the field on its first call.
     */
    public static Boolean soundEnabled;
    public static Boolean vibrationEnabled;

    public static Boolean isSoundEnabled() {
        if (soundEnabled == null) {
            // A stored key wins; AppContextHolder.soundSwitch is used only when the key is
            // absent.
            soundEnabled = getSettings().contains("sound_enable")
                    ? Boolean.valueOf(getSettings().getBoolean("sound_enable", true))
                    : Boolean.valueOf(AppContextHolder.soundSwitch);
        }
        return soundEnabled;
    }

    public static Boolean isVibrationEnabled() {
        if (vibrationEnabled == null) {
            // Same rule as sound: stored key first, otherwise AppContextHolder.vibrationSwitch.
            vibrationEnabled = getSettings().contains("vibration_enable")
                    ? Boolean.valueOf(getSettings().getBoolean("vibration_enable", true))
                    : Boolean.valueOf(AppContextHolder.vibrationSwitch);
        }
        return vibrationEnabled;
    }

    /**
     * Both getters read through here, so whichever runs first creates the store.
     */
    public static MmkvPreferences getSettings() {
        return (MmkvPreferences) settingsLazy.getValue();
    }
}
