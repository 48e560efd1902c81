/*
 * Lists four scaling modes: NO_SCALE, FIT, FILL and STRETCH.
 */
package ui.layout.sizing;

public enum ContentScale2 {
    NO_SCALE,
    FIT,
    FILL,
    STRETCH
}
