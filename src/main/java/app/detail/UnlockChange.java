/*
 * Event with no fields. equals treats any two UnlockChange objects as equal, and hashCode returns
 * the constant Boolean.hashCode(true), which keeps it consistent with equals.
 */
package app.detail;

public final class UnlockChange extends LoadEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnlockChange)) {
            return false;
        }
        ((UnlockChange) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "UnlockChange(unlock=true)";
    }
}
