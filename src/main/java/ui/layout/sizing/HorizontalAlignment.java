/*
 * Three horizontal positions, LEFT, CENTER and RIGHT, with ordinals 0 to 2.
 */
package ui.layout.sizing;

public enum HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT
}
