/*
 * Copies three generated color resource ids into mutable public static ints.
 */
package app.resources;

import com.renleria.puzzle.R;

public abstract class ColorIds {
    public static int white = R.color.white;
    public static int transparent = R.color.transparent;
    public static int black = R.color.black;
}
