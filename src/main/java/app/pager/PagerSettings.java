/*
 * Pairs a freshly created pager state with a mutable items-per-page count that starts at 1.
 */
package app.pager;

public final class PagerSettings {
    public final PagerState2 state = new PagerState2();
    public int itemsPerPage = 1;
}
