/*
 * Holds a lazily computed value in the volatile field tuoj, where the UninitializedValue marker
 * means it is not yet set. getValue computes it outside any lock and publishes it with a
 * compare-and-set, so racing threads may each run the initializer, but only one result is stored
 * and every caller returns that one.
 */
package app.util.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/** Lazy value whose initializer may run on several threads; the first published result wins. */
@SuppressWarnings("unchecked")
public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    public volatile Function0<? extends T> initializer;
    public volatile Object tuoj;

    // Looks the value field up by its name.
    public static final AtomicReferenceFieldUpdater<SynchronizedLazy, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "tuoj");

    @Override
    public T getValue() {
        Object _v1 = tuoj;
        if (_v1 != UninitializedValue.INSTANCE) {
            return (T) _v1;
        }

        // A null initializer means another thread has already published, so tuoj is read directly.
        Function0<? extends T> f = initializer;
        if (f != null) {
            Object newValue = f.invoke();
            while (true) {
                // Only a swap from the marker succeeds; the winner clears the initializer so later
                // calls skip it.
                if (valueUpdater.compareAndSet(this, UninitializedValue.INSTANCE, newValue)) {
                    initializer = null;
                    return (T) newValue;
                }
                // Another thread published first: this thread's result is discarded and the stored
                // one is returned.
                if (valueUpdater.get(this) != UninitializedValue.INSTANCE) {
                    break;
                }
            }
        }
        return (T) tuoj;
    }

    @Override
    public boolean isInitialized() {
        return tuoj != UninitializedValue.INSTANCE;
    }

    @Override
    public String toString() {
        // Does not trigger initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        // Serialization forces initialization and writes the plain value in place of this object.
        return new SerializedValueLazy<>(getValue());
    }

    @NotNull
    public static final UnsignedDefaults Companion = new UnsignedDefaults(null);
}
