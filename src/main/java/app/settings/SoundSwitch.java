/*
 * Settings intent carrying the new state of the sound switch, compared and hashed by that one
 * flag.
 */
package app.settings;

import app.mvi.SettingsIntent;

public final class SoundSwitch extends SettingsIntent {
    public final boolean selected;

    public SoundSwitch(boolean selected) {
        super();
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundSwitch)) {
            return false;
        }
        SoundSwitch soundSwitch = (SoundSwitch) obj;
        // Two instances are equal exactly when their selected flags match, so SoundSwitch(true)
        // equals any other SoundSwitch(true).
        if (this.selected != soundSwitch.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived from selected alone, which keeps it consistent with equals.
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // Produces text such as "SoundSwitch(selected=false)".
        StringBuilder sb = new StringBuilder("SoundSwitch(selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
