package com.smaato.sdk.core.errorreport;

import inject.Provider;
import inject.ProviderHandler;

/**
 * A provider handler that does nothing (kind 29): core.holder.LazyProvider starts with it before
 * any handler is queued.
 */
public final class tdp0_2 implements ProviderHandler {
    public final int kind;

    public tdp0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(Provider provider) {
    }
}
