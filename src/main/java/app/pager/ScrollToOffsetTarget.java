/*
 * Scroll target carrying one int offset, stored once by the constructor.
 */
package app.pager;

public final class ScrollToOffsetTarget extends ScrollTarget {
    public final int value;

    public ScrollToOffsetTarget(int i) {
        this.value = i;
    }
}
