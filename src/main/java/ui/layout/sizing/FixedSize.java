/*
 * Standalone immutable float holder with value-based equals and hashCode; its toString uses the
 * same Fixed(value=...) form as FixedPixels.
 */
package ui.layout.sizing;

import app.util.BaseValueEncoder;

public final class FixedSize {
    public final float value;

    public FixedSize(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedSize)) {
            return false;
        }
        FixedSize fixedSize = (FixedSize) other;
        // Two instances holding 1.5f are equal; NaN matches NaN here, while 0.0f and -0.0f do not
        // compare equal.
        return Float.compare(this.value, fixedSize.value) == 0;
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
