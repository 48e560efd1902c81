/*
 * Copies three generated mipmap resource ids into public static int fields that any code can
 * reassign.
 */
package app.resources;

import com.renleria.puzzle.R;

public abstract class MipmapIds {
    public static int ic_launcher = R.mipmap.ic_launcher;
    public static int ic_launcher_round = R.mipmap.ic_launcher_round;
    public static int ic_launcher_foreground = R.mipmap.ic_launcher_foreground;
}
