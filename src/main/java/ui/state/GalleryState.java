/*
 * Immutable value holding a list position: the index of a visible item and a scroll offset. Two
 * instances are equal exactly when both ints match, and hashCode and toString use the same two
 * fields.
 */
package ui.state;

public final class GalleryState implements LazyLayoutState {

    public final int visibleItemIndex;
    public final int scrollOffset;

    public GalleryState(int visibleItemIndex, int scrollOffset) {
        this.visibleItemIndex = visibleItemIndex;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final boolean equals(Object target) {
        if (this == target) {
            return true;
        } else {
            if (target instanceof GalleryState) {
                GalleryState other = (GalleryState) target;
                if (this.visibleItemIndex != other.visibleItemIndex) {
                    return false;
                }
                return this.scrollOffset == other.scrollOffset;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Shifting left by 5 and subtracting gives 31 times the index; e.g. index 2 and offset 10
        // give 62 + 10 = 72. Integer overflow wraps silently, which only changes the hash value.
        int hash = (Integer.hashCode(this.visibleItemIndex) << 5) - this.visibleItemIndex;
        return hash + Integer.hashCode(this.scrollOffset);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GalleryState(visibleItemIndex=");
        builder.append(this.visibleItemIndex);
        builder.append(", scrollOffset=");
        builder.append(this.scrollOffset);
        builder.append(')');

        return builder.toString();
    }

}
