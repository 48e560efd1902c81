/*
 * Wraps a ViewConfiguration and returns the delegate's long-press and double-tap timings
 * unchanged, but reports twice the delegate's touch slop, so a pointer must move twice as far
 * before it counts as a drag.
 */
package app.ui.compose;

import androidx.compose.ui.platform.ViewConfiguration;

/** Forwards everything to the delegate, but doubles its touch slop. */
public final class DoubledTouchSlopConfiguration extends PackedViewConfiguration {
    public final ViewConfiguration delegate;

    @Override
    public final long getLongPressTimeoutMillis() {
        return this.delegate.getLongPressTimeoutMillis();
    }

    @Override
    public final long getDoubleTapTimeoutMillis() {
        return this.delegate.getDoubleTapTimeoutMillis();
    }

    @Override
    public final long getDoubleTapMinTimeMillis() {
        return this.delegate.getDoubleTapMinTimeMillis();
    }

    @Override
    public final float getTouchSlop() {
        // For a delegate slop of 8 this returns 16.
        return this.delegate.getTouchSlop() * 2;
    }

    @Override
    public final long minimumTouchTargetSizePacked() {
        // The minimum touch target size comes from ComposeInterop as a long built from the
        // delegate, not from a getter on the delegate.
        return ComposeInterop.minimumTouchTargetSize(this.delegate);
    }

    public DoubledTouchSlopConfiguration(ViewConfiguration viewConfiguration) {
        this.delegate = viewConfiguration;
    }
}
