package app.util.lazy;

/**
 * A value that may be computed lazily.
 *
 * @param <T> the value type.
 */
public interface LazyValue<T> {

    /**
     * Returns whether the value is initialized already.
     */
    public boolean isInitialized();

    /**
     * Returns the value, initializing it first if needed.
     */
    public T getValue();
}
