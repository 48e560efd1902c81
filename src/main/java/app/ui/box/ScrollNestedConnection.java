package app.ui.box;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * Pulls the state's value back toward 0..maxValue on vertical scrolls when the value has overshot
 * either end.
 */
public final class ScrollNestedConnection implements NestedScrollConnection {
    public final CollectionPagerDefinition state;

    public ScrollNestedConnection(CollectionPagerDefinition state) {
        this.state = state;
    }

    @Override
    public final long i0n5ojcx(int source, long consumed, long available) {
        CollectionPagerDefinition state;
        int cValue;
        float scrollAmount;
        // Mostly horizontal scrolls are left alone.
        if (Math.abs(Offset.idq2(available)) > Math.abs(Offset.p2mn0ns(available))) {
            // Equal |x| and |y| fall through here and are handled as vertical.
            return 0L;
        }
        if (Offset.p2mn0ns(available) > 0.0f) {
            state = this.state;
            cValue = state.value.getIntValue();
            if (cValue < 0) {
                // The cast truncates fractional pixels, so 12.7 adds 12.
                int newValue = state.value.getIntValue() + (int) Offset.p2mn0ns(available);
                if (newValue <= 0) {
                    CollectionPagerDefinition.setValueAndFraction(state, newValue);
                    scrollAmount = Offset.p2mn0ns(available);
                } else {
                    scrollAmount = 0 - state.value.getIntValue();
                    CollectionPagerDefinition.setValueAndFraction(state, 0);
                }

                OffsetKt.tdp0(0.0f, scrollAmount);
            }
        }
        return 0L;
    }

    @Override
    public final long lzm4jnd0(int source, long available) {
        CollectionPagerDefinition state;
        int pageShift;
        long consumed;
        float scrollAmount;
        // Mostly horizontal scrolls are left alone.
        if (Math.abs(Offset.idq2(available)) > Math.abs(Offset.p2mn0ns(available))) {
            return 0L;
        }
        if (Offset.p2mn0ns(available) < 0.0f) {
            state = this.state;
            int cValue = state.value.getIntValue();
            int maxValue = state.maxValue;

            if (cValue > maxValue) {
                int newValue = state.value.getIntValue() + (int) Offset.p2mn0ns(available);
                if (newValue >= maxValue) {
                    CollectionPagerDefinition.setValueAndFraction(state, newValue);
                    scrollAmount = Offset.p2mn0ns(available);
                } else {
                    scrollAmount = Offset.p2mn0ns(available);
                    CollectionPagerDefinition.setValueAndFraction(state, state.maxValue);
                    pageShift = newValue - state.maxValue;

                    // Example: with max 100, value 120 and -50 available, value becomes 100,
                    // pageShift is -30, and -20 is consumed.
                    scrollAmount = scrollAmount - ((float) pageShift);
                }
                consumed = OffsetKt.tdp0(0.0f, scrollAmount);
                return consumed;
            }
        }
        return 0L;
    }
}
