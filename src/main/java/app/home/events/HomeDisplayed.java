/*
 * Field-less event shared through the single `instance`. Every HomeDisplayed compares equal to any
 * other, hashes to one fixed constant and prints as its class name.
 */
package app.home.events;

public final class HomeDisplayed extends com.facebook.appevents.v1e2ps {
    public static final HomeDisplayed instance = new HomeDisplayed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeDisplayed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -157752961;
    }

    @Override
    public final String toString() {
        return "HomeDisplayed";
    }
}
