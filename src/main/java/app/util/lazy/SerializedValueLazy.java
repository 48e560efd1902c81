package app.util.lazy;

import java.io.Serializable;

/**
 * An already initialized lazy value; written in place of a lazy value when it is serialized.
 */
public final class SerializedValueLazy<T> implements LazyValue<T>, Serializable {

    public final T value;

    public SerializedValueLazy(T v) {
        value = v;
    }

    @Override
    public boolean isInitialized() {
        // The value is fixed at construction, so this is always true.
        return true;
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(getValue());
    }

    @Override
    public T getValue() {
        return value;
    }
}
