/*
 * Settings intent with no data, so any Restore equals any other, in line with its fixed hash code
 * and plain "Restore" text.
 */
package app.settings;

import app.mvi.SettingsIntent;

public final class Restore extends SettingsIntent {
    /**
     * Shared instance callers can pass instead of building a new one.
     */
    public static final Restore instance = new Restore(7);

    public Restore(int i) {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Restore) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 2091445662;
    }

    @Override
    public final String toString() {
        return "Restore";
    }
}
