/*
 * Singleton descriptor for the "selectScreen" route. It takes no navigation arguments and is
 * passed to PieceState with kind 1; toString reports the shorter label "Select".
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SelectScreenRoute extends PieceState {

    public static final SelectScreenRoute instance = new SelectScreenRoute(1, "selectScreen", EmptyList.INSTANCE);

    public SelectScreenRoute(int kind, String route, List arguments) {
        super(kind, route, arguments);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any SelectScreenRoute is equal to this one, which keeps equals consistent with the
        // constant hashCode.
        if (!(obj instanceof SelectScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1827226314;
    }

    @Override
    public final String toString() {
        return "Select";
    }
}
