package app.settings;

import app.board.BoardLayoutKt;

/**
 * Stateless intent: every Restore equals every other, so the shared instance can stand for all of
 * them.
 */
public final class Restore extends BoardLayoutKt {
    public static final Restore instance = new Restore(7);

    public Restore(int i) {
        super(i);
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
        // A fixed hash, consistent with equals treating all instances as equal.
        return 2091445662;
    }

    @Override
    public final String toString() {
        return "Restore";
    }
}
