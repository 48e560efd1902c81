/*
 * Snapshot state for a collapsing header. value holds the header offset, and fraction mirrors it
 * as value divided by maxValue, so 0 means fully shown and 1 means fully hidden. Direct drags
 * reach value through the ScrollableState. Nested scrolls reach it through a
 * ScrollNestedConnection built on this same object. Both paths write through setValueAndFraction,
 * which keeps the two states in step.
 */
package app.ui.box;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;


public final class CollectionPagerDefinition {
    public final ParcelableSnapshotMutableFloatState fraction;
    public final ScrollableState scrollableState;
    public final ParcelableSnapshotMutableIntState value;
    /**
     * Plain field rather than snapshot state: changing it neither recomputes fraction nor clamps
     * value until the next setValueAndFraction call.
     */
    public int maxValue;

    public final ScrollNestedConnection nestedScrollConnection;

    /**
     * Writes value, then sets fraction to value over maxValue. For example, value -30 with
     * maxValue -120 gives 0.25. A zero maxValue yields 0 instead of dividing by zero. Nothing is
     * clamped here, so callers must keep value within range.
     */
    public static void setValueAndFraction(CollectionPagerDefinition state, int newValue) {
        int cMaxValue = state.maxValue;
        float newFraction;

        state.value.setIntValue(newValue);
        newFraction = cMaxValue == 0 ? 0f : newValue / (float)cMaxValue;
        state.fraction.setFloatValue(newFraction);
    }

    /** The current value, for Kotlin callers (the state's class is internal to Kotlin). */
    public int currentValue() {
        return value.getIntValue();
    }

    /** How far the header has scrolled away, 0..1, for Kotlin callers. */
    public float currentFraction() {
        return fraction.getFloatValue();
    }

    public CollectionPagerDefinition(int initialValue, int initialMaxValue) {
        // Same ratio and zero guard as setValueAndFraction, applied to the starting values.
        float initialFraction = initialMaxValue == 0 ? 0f : initialValue / (float)initialMaxValue;
        this.fraction = (ParcelableSnapshotMutableFloatState) PrimitiveSnapshotStateKt.mutableFloatStateOf(initialFraction);
        this.value = (ParcelableSnapshotMutableIntState) SnapshotIntStateKt.mutableIntStateOf(initialValue);
        this.maxValue = initialMaxValue;
        // Scrolling moves value between maxValue (the header scrolled away, negative) and 0, and
        // consumes only what it moved.
        this.scrollableState = ScrollableStateKt.ScrollableState(delta -> {
            int old = this.value.getIntValue();
            // Example: with value -50, maxValue -120 and delta 20, the result is -70 and 20 is
            // consumed. A delta of -80 would give +30, which clamps to 0, so -50 is consumed.
            int next = Math.min(0, Math.max(this.maxValue, old - Math.round(delta)));
            setValueAndFraction(this, next);
            return (float) (old - next);
        });
        this.nestedScrollConnection = new ScrollNestedConnection(this);
    }
}
