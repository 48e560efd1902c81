/*
 * Sets a view's padding from the window insets of one type mask each time insets are dispatched to
 * it.
 */
package io.bidmachine.rendering.utils;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {

    final int insetsType;

    public InsetsPaddingListener(int insetsType) {
        this.insetsType = insetsType;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // WindowInsets.getInsets(int) exists only from API level 30. All four paddings are
        // replaced, so any earlier padding is lost.
        Insets sysInsets = insets.getInsets(insetsType);
        v.setPadding(sysInsets.left, sysInsets.top, sysInsets.right, sysInsets.bottom);
        // Returning the insets unchanged leaves them unconsumed for later views.
        return insets;
    }

}
