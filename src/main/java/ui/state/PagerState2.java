/*
 * Immutable value holding a current page index; equality and hashCode depend only on that index,
 * and hashCode returns it unchanged because Integer.hashCode is the identity.
 */
package ui.state;

public final class PagerState2 implements LazyLayoutState {

    public final int currentPageIndex;

    public PagerState2(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PagerState2) {
            return this.currentPageIndex == ((PagerState2) other).currentPageIndex;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.currentPageIndex);
    }

    @Override
    public final String toString() {
        var builder = new StringBuilder();
        // The printed label omits the 2, e.g. index 3 prints PagerState(currentPageIndex=3).
        var base = "PagerState(currentPageIndex=";
        builder.append(base);
        builder.append(this.currentPageIndex);
        builder.append(')');
        return builder.toString();
    }

}
