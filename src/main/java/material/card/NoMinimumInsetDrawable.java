/*
 * InsetDrawable that reports no padding and −1 for minimum width and height. It insets the wrapped
 * drawable without adding padding or a minimum size to its view.
 */
package material.card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class NoMinimumInsetDrawable extends InsetDrawable {
    @Override
    public final boolean getPadding(Rect rect) {
        return false;
    }

    public NoMinimumInsetDrawable(Drawable drawable, int i, int i2, int i3, int i4) {
        super(drawable, i, i2, i3, i4);
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    @Override
    public final int getMinimumHeight() {
        return -1;
    }
}
