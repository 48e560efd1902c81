/*
 * Immutable float holder extending AdState, with value-based equality and hashing and a
 * Fixed(value=...) string form.
 */
package ui.layout.sizing;

import app.firestore.AdState;

public final class FixedPixels extends AdState {
    public final float value;

    public FixedPixels(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedPixels)) {
            return false;
        }
        FixedPixels fixedPixels = (FixedPixels) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==, which
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.value, fixedPixels.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Fixed(value=" + this.value + ')';
    }
}
