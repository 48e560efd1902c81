/*
 * Field-less event shared through the single `instance`. Every LoadRecentDetail compares equal to
 * any other, hashes to one fixed constant and prints as its class name.
 */
package app.home.events;

public final class LoadRecentDetail extends com.facebook.appevents.v1e2ps {
    public static final LoadRecentDetail instance = new LoadRecentDetail();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadRecentDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1588246859;
    }

    @Override
    public final String toString() {
        return "LoadRecentDetail";
    }
}
