package com.google.firebase.messaging;

import inject.Provider;

/**
 * A provider that has nothing to give (kind 2): core.holder.LazyProvider.UNINITIALIZED.
 */
public final class v1e2ps implements Provider {
    public final int kind;

    public v1e2ps(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
