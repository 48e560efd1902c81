/*
 * Singleton descriptor for the "debug" route with no navigation arguments, passed to PieceState
 * with kind 1.
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DebugRoute extends PieceState {

    public static final DebugRoute instance = new DebugRoute(1, "debug", EmptyList.INSTANCE);

    public DebugRoute(int kind, String route, List arguments) {
        super(kind, route, arguments);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality goes by type only, so any two DebugRoute objects are equal and share one fixed
        // hash code.
        if (!(obj instanceof DebugRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1569101509;
    }

    @Override
    public final String toString() {
        return "Debug";
    }
}
