/*
 * Singleton descriptor for the "setting" route. It declares no navigation arguments and is passed
 * to PieceState with kind 1.
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SettingRoute extends PieceState {

    public static final SettingRoute instance = new SettingRoute(1, "setting", EmptyList.INSTANCE);

    public SettingRoute(int kind, String route, List arguments) {
        super(kind, route, arguments);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by class alone, so each SettingRoute instance matches the singleton and
        // hashes to the same constant.
        if (!(obj instanceof SettingRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 817281602;
    }

    @Override
    public final String toString() {
        return "Setting";
    }
}
