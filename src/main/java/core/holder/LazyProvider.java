/*
 * Wraps an inject.Provider that may still be the UNINITIALIZED sentinel, forwards get() to
 * whatever instance currently holds, and lets callers register handlers for it. addListener calls
 * a handler at once when a real provider is present; otherwise it chains the handler onto factory2
 * under the object's lock.
 */
package core.holder;

public final class LazyProvider implements inject.Provider {
    public static final com.smaato.sdk.core.errorreport.tdp0_2 factory;
    public static final com.google.firebase.messaging.v1e2ps UNINITIALIZED;
    public inject.ProviderHandler factory2;
    /**
     * Volatile so that the unlocked fast path in addListener sees the latest provider.
     */
    public volatile inject.Provider instance;

    static {
        factory = new com.smaato.sdk.core.errorreport.tdp0_2(29);
        UNINITIALIZED = new com.google.firebase.messaging.v1e2ps(2);
    }

    public LazyProvider(com.smaato.sdk.core.errorreport.tdp0_2 handler, inject.Provider provider) {
        this.factory2 = handler;
        this.instance = provider;
    }

    @Override
    public final Object get() {
        return this.instance.get();
    }

    public final void addListener(inject.ProviderHandler handler) {
        inject.Provider current = this.instance;
        com.google.firebase.messaging.v1e2ps uninitialized = UNINITIALIZED;
        if (current != uninitialized) {
            handler.handle(current);
            return;
        }
        inject.Provider latest;
        inject.Provider available;
        // Re-checks under the lock because instance may have been set since the unlocked read. The
        // handler runs after this block, so it never executes while the lock is held.
        synchronized (this) {
            latest = this.instance;
            if (latest != uninitialized) {
                available = latest;
            } else {
                // Chain the new handler after the pending ones until the provider arrives
                inject.ProviderHandler previous = this.factory2;
                this.factory2 = new androidx.window.embedding.idq2(12, previous, handler);
                available = null;
            }
        }
        if (available != null) {
            handler.handle(latest);
        }
    }
}
