/*
 * Event with no fields. All instances compare equal, and both hashCode and toString report a fixed
 * retry value of true, whatever instance is used.
 */
package app.home.events;

public final class LoadInit extends com.facebook.appevents.v1e2ps {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadInit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "LoadInit(retry=true)";
    }
}
