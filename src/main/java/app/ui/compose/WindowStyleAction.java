/*
 * Styles a dialog window to match its parent window. It copies the parent's layout attributes,
 * sizes the dialog to the parent's decor view, makes the background transparent and sets the bar
 * colors from PopupLayoutProperties. Two MutableState booleans gate the work: disabled blocks it,
 * and applied is set to TRUE at the end so later invokes skip it. If either window is null, invoke
 * changes nothing and returns Unit.
 */
package app.ui.compose;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowStyleAction implements Function0 {
    public final Window parentWindow;
    public final Window dialogWindow;
    public final PopupLayoutProperties properties;
    public final View view;
    public final MutableState disabled;
    public final MutableState applied;

    public WindowStyleAction(Window parentWindow, Window dialogWindow, PopupLayoutProperties properties, View view, MutableState disabled, MutableState applied) {
        this.parentWindow = parentWindow;
        this.dialogWindow = dialogWindow;
        this.properties = properties;
        this.view = view;
        this.disabled = disabled;
        this.applied = applied;
    }

    @Override
    public final Object invoke() {
        Window window = this.parentWindow;
        if (window != null) {
            Window window2 = this.dialogWindow;
            // Copies the parent window's attributes onto the dialog window once.
            if (window2 != null && !((Boolean) this.disabled.getValue()).booleanValue() && !((Boolean) this.applied.getValue()).booleanValue()) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                // copyFrom also copied the parent's window type, so the dialog's own type is
                // written back and only the other attributes change.
                layoutParams.type = window2.getAttributes().type;
                window2.setAttributes(layoutParams);
                window2.setBackgroundDrawableResource(android.R.color.transparent);
                // The size is read from the parent's decor view at call time, so a parent that has
                // not been laid out yet gives width and height 0.
                window2.setLayout(window.getDecorView().getWidth(), window.getDecorView().getHeight());
                PopupLayoutProperties popupLayoutProperties = this.properties;
                // The status bar takes the scrim color and the navigation bar takes the container
                // color, each converted to an ARGB int by ComposeInterop.
                window2.setStatusBarColor(ComposeInterop.colorToArgb(popupLayoutProperties.getScrimColor()));
                window2.setNavigationBarColor(ComposeInterop.colorToArgb(popupLayoutProperties.getContainerColor()));
                // When clippingEnabled is true, the status bars get the light appearance, which
                // means dark icons.
                new WindowInsetsControllerCompat(window2, this.view).setAppearanceLightStatusBars(popupLayoutProperties.clippingEnabled);
                // applied is written last, so if any earlier call throws it stays false and the
                // next invoke tries again.
                this.applied.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
