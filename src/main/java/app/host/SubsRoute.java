/*
 * Provides a shared SubsRoute for the "subs" route, with type 1 and an empty argument list.
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SubsRoute extends PieceState {
    public static final SubsRoute INSTANCE = new SubsRoute(1, "subs", EmptyList.INSTANCE);

    public SubsRoute(int type, String route, List arguments) {
        super(type, route, arguments);
    }

    /**
     * Returns the fixed label "Subs", which differs from the "subs" route string passed to the
     * constructor.
     */
    public final String toString() {
        return "Subs";
    }

    public final int hashCode() {
        return -364563583;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SubsRoute) && true;
        }
        return true;
    }
}
