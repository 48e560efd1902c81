/*
 * Builds an int table once, at class load, sized to the number of LockMode constants, with 1, 2
 * and 3 at indices 0 to 2, for switch lookups.
 */
package app.util.lazy;

/** Switch mapping table for {@link LockMode} values. */
public abstract class LockModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[LockMode.values().length];
        // If the referenced constant is missing at run time, the catch leaves that slot at zero.
        try {
            LockMode mode = LockMode.SYNCHRONIZED;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LockMode mode = LockMode.SYNCHRONIZED;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LockMode mode = LockMode.SYNCHRONIZED;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
