/*
 * A dimension fixed at a positive pixel count, compared and hashed by that count and printed as
 * the bare number; for example, 48 prints as "48".
 */
package dimension;

public final class PixelDimension extends Dimension {
    public final int px;

    public PixelDimension(int i) {
        this.px = i;
        // Zero and negative values throw, so no constructed instance holds px below 1.
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelDimension) && this.px == ((PixelDimension) obj).px;
    }

    public final int hashCode() {
        return this.px;
    }

    public final String toString() {
        return String.valueOf(this.px);
    }
}
