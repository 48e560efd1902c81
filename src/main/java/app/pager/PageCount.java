/*
 * Immutable holder for one int, set once by the constructor.
 */
package app.pager;

public final class PageCount {
    public final int value;

    public PageCount(int i) {
        this.value = i;
    }
}
