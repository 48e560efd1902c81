/*
 * Scroll target carrying one int page value, stored once by the constructor.
 */
package app.pager;

public final class ScrollToPageTarget extends ScrollTarget {
    public final int value;

    public ScrollToPageTarget(int i) {
        this.value = i;
    }
}
