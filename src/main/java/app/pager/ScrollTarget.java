/*
 * Abstract base with no members, used as the value type of the pager's pending scroll target.
 */
package app.pager;

public abstract class ScrollTarget {
}
