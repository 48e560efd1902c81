/*
 * Nested-scroll hooks that let the header state absorb vertical scrolling around a child.
 * preScroll takes upward drags (negative y) before the child sees them, hiding the header toward
 * maxValue. postScroll takes downward leftovers (positive y) after the child, revealing the header
 * back toward 0. Each hook returns the packed Offset it consumed, with x always 0, or 0L to
 * consume nothing.
 */
package app.ui.box;

import androidx.compose.ui.geometry.Offset;
import app.ui.compose.ComposeInterop;
import androidx.compose.ui.geometry.OffsetKt;
import app.ui.compose.PackedNestedScrollConnection;

public final class ScrollNestedConnection extends PackedNestedScrollConnection {
    public final CollectionPagerDefinition state;

    public ScrollNestedConnection(CollectionPagerDefinition state) {
        this.state = state;
    }

    @Override
    public final long postScroll(int source, long consumed, long available) {
        CollectionPagerDefinition state;
        int cValue;
        float scrollAmount;
        // Mostly horizontal scrolls are left alone.
        if (Math.abs(ComposeInterop.offsetX(available)) > Math.abs(ComposeInterop.offsetY(available))) {
            return 0L;
        }
        if (ComposeInterop.offsetY(available) > 0.0f) {
            state = this.state;
            cValue = state.value.getIntValue();
            // Acts only while the header is at least partly hidden.
            if (cValue < 0) {
                // Example: value -40 with y 25 gives -15, and all 25 is consumed. With y 60 the
                // sum is +20, so the else branch sets value to 0 and consumes only 40.
                int newValue = state.value.getIntValue() + (int) ComposeInterop.offsetY(available);
                if (newValue <= 0) {
                    CollectionPagerDefinition.setValueAndFraction(state, newValue);
                    scrollAmount = ComposeInterop.offsetY(available);
                } else {
                    scrollAmount = 0 - state.value.getIntValue();
                    CollectionPagerDefinition.setValueAndFraction(state, 0);
                }

                return OffsetKt.Offset(0.0f, scrollAmount);
            }
        }
        return 0L;
    }

    @Override
    public final long preScroll(int source, long available) {
        CollectionPagerDefinition state;
        int pageShift;
        long consumed;
        float scrollAmount;
        // Mostly horizontal scrolls are left alone.
        if (Math.abs(ComposeInterop.offsetX(available)) > Math.abs(ComposeInterop.offsetY(available))) {
            return 0L;
        }
        if (ComposeInterop.offsetY(available) < 0.0f) {
            state = this.state;
            int cValue = state.value.getIntValue();
            int maxValue = state.maxValue;

            // Acts only while the header is not yet fully hidden, meaning value is still above the
            // negative maxValue.
            if (cValue > maxValue) {
                // Example: with maxValue -120 and value -100, y -15 gives -115 and all of it is
                // consumed. With y -50 the sum is -150, so value is pinned at -120. The overshoot
                // pageShift of -30 is then removed from -50, consuming only -20.
                int newValue = state.value.getIntValue() + (int) ComposeInterop.offsetY(available);
                if (newValue >= maxValue) {
                    CollectionPagerDefinition.setValueAndFraction(state, newValue);
                    scrollAmount = ComposeInterop.offsetY(available);
                } else {
                    scrollAmount = ComposeInterop.offsetY(available);
                    CollectionPagerDefinition.setValueAndFraction(state, state.maxValue);
                    pageShift = newValue - state.maxValue;

                    scrollAmount = scrollAmount - ((float) pageShift);
                }
                consumed = OffsetKt.Offset(0.0f, scrollAmount);
                return consumed;
            }
        }
        return 0L;
    }
}
