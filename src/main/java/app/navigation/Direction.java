/*
 * Two-way step enum; NEXT has ordinal 0 and PREVIOUS has ordinal 1.
 */
package app.navigation;

public enum Direction {
    NEXT,
    PREVIOUS
}
