/*
 * Singleton dimension for an unset size; it has no state and only a fixed toString text.
 */
package dimension;

public final class UndefinedDimension extends Dimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    public final String toString() {
        return "Dimension.Undefined";
    }
}
