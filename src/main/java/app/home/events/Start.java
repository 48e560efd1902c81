/*
 * Field-less event exposed as the single `instance`. All Start objects compare equal, share one
 * constant hash and print as the class name.
 */
package app.home.events;

public final class Start extends com.facebook.appevents.v1e2ps {
    public static final Start instance = new Start();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Start)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 263815199;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
