/*
 * Singleton descriptor for the "shop" route with an empty argument list, passed to PieceState with
 * kind 1.
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ShopRoute extends PieceState {

    public static final ShopRoute instance = new ShopRoute(1, "shop", EmptyList.INSTANCE);

    public ShopRoute(int kind, String route, List arguments) {
        super(kind, route, arguments);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is checked, so every ShopRoute equals every other and all share one fixed
        // hash code.
        if (!(obj instanceof ShopRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -364575676;
    }

    @Override
    public final String toString() {
        return "Shop";
    }
}
