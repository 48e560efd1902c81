/*
 * Copies six generated font resource ids into public static ints. Each must be resolved into a
 * Typeface through Resources before use.
 */
package app.resources;

import com.renleria.puzzle.R;

public abstract class FontIds {
    public static int rubik_regular = R.font.rubik_regular;
    public static int rubik_medium = R.font.rubik_medium;
    public static int rubik_bold = R.font.rubik_bold;
    public static int din_regular = R.font.din_regular;
    public static int din_medium = R.font.din_medium;
    public static int din_bold = R.font.din_bold;
}
