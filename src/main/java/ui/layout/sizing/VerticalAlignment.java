/*
 * Three vertical positions, TOP, CENTER and BOTTOM, with ordinals 0 to 2.
 */
package ui.layout.sizing;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM
}
