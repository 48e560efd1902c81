package app.util.lazy;

import org.jetbrains.annotations.NotNull;

/** Marker singleton for a Lazy value that has not been initialized yet */
public final class UninitializedValue {
    /**
     * Compared by reference; a lazy holding this instance counts as uninitialized.
     */
    @NotNull
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    /** The same marker under the name Kotlin callers use. */
    @NotNull
    public static final UninitializedValue UNINITIALIZED_VALUE = INSTANCE;
}
