package app.ui.box;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;

import app.loadstate.NavLambda;

public final class CollectionPagerDefinition {
    public final MutableFloatState fraction;
    public final ScrollableState scrollableState;
    public final MutableIntState value;
    /**
     * Not final and read whenever fraction is recomputed; changing it alone leaves fraction stale
     * until the next value update.
     */
    public int maxValue;

    public final ScrollNestedConnection nestedScrollConnection;

    /**
     * Keeps fraction equal to value / maxValue, using 0 when maxValue is 0 rather than getting NaN
     * or infinity; e.g. 50 of 200 gives 0.25. Negative or overshooting values give fractions
     * outside 0..1.
     */
    public static void setValueAndFraction(CollectionPagerDefinition state, int newValue) {
        int cMaxValue = state.maxValue;
        float newFraction;

        state.value.setIntValue(newValue);
        newFraction = cMaxValue == 0 ? 0f : newValue / (float)cMaxValue;
        state.fraction.setFloatValue(newFraction);
    }

    /** The header's scroll offset now (0 expanded, maxValue collapsed). */
    public int currentValue() {
        return value.getIntValue();
    }

    public CollectionPagerDefinition(int initialValue, int initialMaxValue) {
        float initialFraction = initialMaxValue == 0 ? 0f : initialValue / (float)initialMaxValue;
        this.fraction = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialFraction);
        this.value = SnapshotIntStateKt.mutableIntStateOf(initialValue);
        this.maxValue = initialMaxValue;
        this.scrollableState = ScrollableStateKt.ScrollableState(new NavLambda(15));
        this.nestedScrollConnection = new ScrollNestedConnection(this);
    }
}
