/*
 * Immutable float holder extending AdState that prints as Relative(value=...) and compares by
 * value, so a RelativeSize and a FixedPixels holding the same number are never equal.
 */
package ui.layout.sizing;

import app.firestore.AdState;

public final class RelativeSize extends AdState {
    public final float value;

    public RelativeSize(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeSize)) {
            return false;
        }
        RelativeSize relativeSize = (RelativeSize) other;
        // Float.compare matches two NaN values but returns nonzero for 0.0f against -0.0f,
        // mirroring what Float.hashCode distinguishes.
        return Float.compare(this.value, relativeSize.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Relative(value=" + this.value + ')';
    }
}
