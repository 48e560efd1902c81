/*
 * Builds a table sized to State's constants that maps the Idle constant to 1 and leaves every
 * other entry 0.
 */
package app.host;

import state.State;

public abstract class IdleStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[State.values().length];
        try {
            State idle = State.Idle;
            // Index 5 is the ordinal of State.Idle.
            mapping[5] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
