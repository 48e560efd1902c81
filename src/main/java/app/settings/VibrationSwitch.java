/*
 * Settings intent carrying the new state of the vibration switch, with equality, hashing and text
 * all based on its single flag.
 */
package app.settings;

import app.mvi.SettingsIntent;

public final class VibrationSwitch extends SettingsIntent {
    public final boolean selected;

    public VibrationSwitch(boolean selected) {
        super();
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VibrationSwitch)) {
            return false;
        }
        VibrationSwitch vibrationSwitch = (VibrationSwitch) obj;
        // Equal exactly when both selected flags match; a SoundSwitch with the same flag is never
        // equal, because of the type check above.
        if (this.selected != vibrationSwitch.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only selected, so equal instances always share a hash code.
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // Produces text such as "VibrationSwitch(selected=true)".
        StringBuilder sb = new StringBuilder("VibrationSwitch(selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
