package androidx.window.embedding;

import inject.Provider;
import inject.ProviderHandler;

/**
 * Two provider handlers chained (kind 12): the earlier one is told first, then the later one.
 */
public final class idq2 implements ProviderHandler {
    public final int kind;
    public final ProviderHandler first;
    public final ProviderHandler second;

    public idq2(int kind, ProviderHandler first, ProviderHandler second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void handle(Provider provider) {
        first.handle(provider);
        second.handle(provider);
    }
}
