/*
 * Provides a shared StoreRoute for the "store" route, created with type 1 and no arguments.
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class StoreRoute extends PieceState {
    public static final StoreRoute INSTANCE = new StoreRoute(1, "store", EmptyList.INSTANCE);

    public StoreRoute(int type, String route, List arguments) {
        super(type, route, arguments);
    }

    public final String toString() {
        return "Store";
    }

    public final int hashCode() {
        return 1583413587;
    }

    /**
     * Compares by class only, so a separately built StoreRoute with other arguments still equals
     * INSTANCE.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof StoreRoute) && true;
        }
        return true;
    }
}
