/*
 * Lists four constants pairing nearest or farthest with corner or side.
 */
package ui.layout.sizing;

public enum RadialExtent {
    NEAREST_CORNER,
    FARTHEST_CORNER,
    NEAREST_SIDE,
    FARTHEST_SIDE
}
