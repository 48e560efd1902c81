/*
 * Copies eight generated raw resource ids into public static ints. Each is only a handle, opened
 * later through Resources.openRawResource or a loader that takes ids.
 */
package app.resources;

import com.renleria.puzzle.R;

public abstract class RawIds {
    public static int sound_wheel = R.raw.sound_wheel;
    public static int sound_reward = R.raw.sound_reward;
    public static int sound_placed = R.raw.sound_placed;
    public static int sound_join_group = R.raw.sound_join_group;
    public static int sound_hint = R.raw.sound_hint;
    public static int sound_finished = R.raw.sound_finished;
    public static int sound_shine = R.raw.sound_shine;
    public static int sound_click = R.raw.sound_click;
}
