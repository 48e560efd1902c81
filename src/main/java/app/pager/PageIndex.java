/*
 * Immutable holder for one int index, set once by the constructor.
 */
package app.pager;

public final class PageIndex {
    public final int value;

    public PageIndex(int i) {
        this.value = i;
    }
}
