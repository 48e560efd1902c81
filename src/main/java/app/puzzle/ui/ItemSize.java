package app.puzzle.ui;

import androidx.compose.ui.unit.Dp;

import fensaren.BundleFactory;

/**
 * Value holder for an item's size. width, height, maxHeight and maxWidth are Dp floats, offsetX
 * and offsetY are ints, and scale is a raw float.
 */
public final class ItemSize {
    public final float height;
    public final float maxHeight;
    public final float maxWidth;
    public final int offsetX;
    public final int offsetY;
    public final float scale;
    public final float width;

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
        // Dp fields are compared with Dp.tdp0, not ==. Keep this and hashCode in step if a field
        // is added.
        if (!Dp.tdp0(this.width, itemSize.width)) {
            return false;
        }
        if (!Dp.tdp0(this.height, itemSize.height)) {
            return false;
        }
        if (!Dp.tdp0(this.maxHeight, itemSize.maxHeight)) {
            return false;
        }
        // scale is compared with Float.compare, so NaN equals NaN, and 0.0f and -0.0f count as
        // different.
        return Dp.tdp0(this.maxWidth, itemSize.maxWidth) && this.offsetX == itemSize.offsetX && this.offsetY == itemSize.offsetY && Float.compare(this.scale, itemSize.scale) == 0;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares also feeds the hash, each step multiplied by 31, from
        // width through scale.
        return Float.hashCode(this.scale) + android.support.v4.media.tupbc_2.ic2ljr4(this.offsetY, android.support.v4.media.tupbc_2.ic2ljr4(this.offsetX, android.support.v4.media.tupbc_2.mmncs3(this.maxWidth, android.support.v4.media.tupbc_2.mmncs3(this.maxHeight, android.support.v4.media.tupbc_2.mmncs3(this.height, Float.hashCode(this.width) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String widthText = Dp.mmncs3(this.width);
        String heightText = Dp.mmncs3(this.height);
        String maxHeightText = Dp.mmncs3(this.maxHeight);
        String maxWidthText = Dp.mmncs3(this.maxWidth);
        // The output looks like "ItemSize(width=…, height=…, maxHeight=…, maxWidth=…, offsetX=3,
        // offsetY=0, scale=1.0)". The Dp fields are text from Dp.mmncs3.
        StringBuilder builder = androidx.compose.ui.unit.tdp0_2.z6eag("ItemSize(width=", widthText, ", height=", heightText, ", maxHeight=");
        BundleFactory.append(builder, maxHeightText, ", maxWidth=", maxWidthText, ", offsetX=");
        builder.append(this.offsetX);
        builder.append(", offsetY=");
        builder.append(this.offsetY);
        builder.append(", scale=");
        return androidx.compose.foundation.tdp0_2.pv8608c(this.scale, ")", builder);
    }
}
