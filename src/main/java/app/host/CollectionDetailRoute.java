/*
 * Defines a shared route object for the "collectionDetail" route, built with type 1 and an empty
 * argument list that go to PieceState.
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CollectionDetailRoute extends PieceState {
    public static final CollectionDetailRoute INSTANCE = new CollectionDetailRoute(1, "collectionDetail", EmptyList.INSTANCE);

    public CollectionDetailRoute(int type, String route, List arguments) {
        super(type, route, arguments);
    }

    public final String toString() {
        return "CollectionDetail";
    }

    public final int hashCode() {
        return 1814587613;
    }

    /**
     * Any two CollectionDetailRoute instances compare equal, so the fixed hashCode keeps the
     * equals and hashCode contract.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CollectionDetailRoute) && true;
        }
        return true;
    }
}
