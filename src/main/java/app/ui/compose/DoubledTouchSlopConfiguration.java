package app.ui.compose;

import androidx.compose.ui.platform.ViewConfiguration;

/** Forwards everything to the delegate, but doubles its touch slop. */
public final class DoubledTouchSlopConfiguration implements ViewConfiguration {
    public final ViewConfiguration delegate;

    @Override
    public final long idq2() {
        return this.delegate.idq2();
    }

    @Override
    public final long tdp0() {
        return this.delegate.tdp0();
    }

    @Override
    public final long pv8608c() {
        return this.delegate.pv8608c();
    }

    /**
     * The only member that alters the delegate's result: 8f from the delegate comes back as 16f.
     */
    @Override
    public final float ic2ljr4() {
        return this.delegate.ic2ljr4() * 2;
    }

    @Override
    public final long p2mn0ns() {
        return this.delegate.p2mn0ns();
    }

    /**
     * Every call asks the delegate again; nothing is cached here.
     */
    public DoubledTouchSlopConfiguration(ViewConfiguration viewConfiguration) {
        this.delegate = viewConfiguration;
    }
}
