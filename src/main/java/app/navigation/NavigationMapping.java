/*
 * Builds tables that turn enum ordinals into switch case numbers, so switches over Direction or
 * NavigationKey run as plain int switches. Each table is indexed by ordinal, and an entry left at
 * 0 means no case.
 */
package app.navigation;

import app.input.NavigationKey;

public abstract class NavigationMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] directionMapping = new int[Direction.values().length];
        try {
            // PREVIOUS (ordinal 1) becomes case 1 and NEXT (ordinal 0) becomes case 2.
            directionMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = directionMapping;
        int[] keyMapping = new int[NavigationKey.values().length];
        try {
            // NavigationKey ordinals 2, 1 and 0 map to cases 1, 2 and 3, in reverse order.
            keyMapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            keyMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            keyMapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = keyMapping;
    }
}
