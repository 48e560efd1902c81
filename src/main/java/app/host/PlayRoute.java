/*
 * Provides a shared PlayRoute for the "playScreen" route, with type 1 and an empty argument list
 * handed to PieceState.
 */
package app.host;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PlayRoute extends PieceState {
    public static final PlayRoute INSTANCE = new PlayRoute(1, "playScreen", EmptyList.INSTANCE);

    public PlayRoute(int type, String route, List arguments) {
        super(type, route, arguments);
    }

    public final String toString() {
        return "Play";
    }

    public final int hashCode() {
        return -364661630;
    }

    /**
     * True for any PlayRoute instance, which matches the single constant hashCode.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof PlayRoute) && true;
        }
        return true;
    }
}
