/*
 * Immutable value holder for four dp measures, two integer offsets and a scale factor, with
 * value-based equals, hashCode and toString covering all seven fields.
 */
package app.puzzle.ui;

import app.ui.compose.ComposeInterop;


public final class ItemSize {
    public final float height;
    public final float maxHeight;
    public final float maxWidth;
    public final int offsetX;
    public final int offsetY;
    public final float scale;
    public final float width;

    /**
     * maxHeight comes before maxWidth; both are floats, so swapping them at a call site still
     * compiles.
     */
    public ItemSize(float width, float height, float maxHeight, float maxWidth, int offsetX, int offsetY, float scale) {
        this.width = width;
        this.height = height;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSize)) {
            return false;
        }
        ItemSize itemSize = (ItemSize) obj;
        // The four dimension fields are compared through ComposeInterop.dpEquals, and equals
        // returns false at the first field that differs.
        if (!ComposeInterop.dpEquals(this.width, itemSize.width)) {
            return false;
        }
        if (!ComposeInterop.dpEquals(this.height, itemSize.height)) {
            return false;
        }
        if (!ComposeInterop.dpEquals(this.maxHeight, itemSize.maxHeight)) {
            return false;
        }
        // Offsets are compared exactly, while scale uses Float.compare, so two NaN scales count as
        // equal and 0.0 and -0.0 do not.
        return ComposeInterop.dpEquals(this.maxWidth, itemSize.maxWidth) && this.offsetX == itemSize.offsetX && this.offsetY == itemSize.offsetY && Float.compare(this.scale, itemSize.scale) == 0;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in the order width, height, maxHeight, maxWidth, offsetX, offsetY,
        // scale. Example: if every float hashes to 0, with offsetX 1 and offsetY 2, the result is
        // (1*31+2)*31 = 1023.
        int result = (Float.hashCode(this.width) * 31 + Float.hashCode(this.height)) * 31;
        result = ((result + Float.hashCode(this.maxHeight)) * 31 + Float.hashCode(this.maxWidth)) * 31;
        return Float.hashCode(this.scale) + ((result + this.offsetX) * 31 + this.offsetY) * 31;
    }

    @Override
    public final String toString() {
        // Dimension fields are formatted with dpToString; the offsets and scale use the default
        // int and float text.
        String widthText = ComposeInterop.dpToString(this.width);
        String heightText = ComposeInterop.dpToString(this.height);
        String maxHeightText = ComposeInterop.dpToString(this.maxHeight);
        String maxWidthText = ComposeInterop.dpToString(this.maxWidth);
        StringBuilder builder = new StringBuilder("ItemSize(width=").append(widthText).append(", height=").append(heightText).append(", maxHeight=");
        builder.append(maxHeightText).append(", maxWidth=").append(maxWidthText).append(", offsetX=");
        builder.append(this.offsetX);
        builder.append(", offsetY=");
        builder.append(this.offsetY);
        builder.append(", scale=");
        return builder.append(this.scale).append(")").toString();
    }
}
