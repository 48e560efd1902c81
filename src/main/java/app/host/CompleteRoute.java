/*
 * Provides a shared CompleteRoute for the "completeScreen" route, built with type 1 and no
 * arguments.
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CompleteRoute extends PieceState {
    public static final CompleteRoute INSTANCE = new CompleteRoute(1, "completeScreen", EmptyList.INSTANCE);

    public CompleteRoute(int type, String route, List arguments) {
        super(type, route, arguments);
    }

    public final String toString() {
        return "Complete";
    }

    public final int hashCode() {
        return 1826816903;
    }

    /**
     * Equality depends on class alone, which the constant hashCode matches; toString gives
     * "Complete", not the route string.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CompleteRoute) && true;
        }
        return true;
    }
}
