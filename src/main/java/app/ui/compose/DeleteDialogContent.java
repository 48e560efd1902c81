/*
 * Keeps the text, float value and both callbacks of one dialog call in final fields, so every
 * invoke passes the same four inputs to DeleteDialogKt.DeleteDialogContent and only the Composer
 * differs.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls DeleteDialogContent (DeleteDialogKt) again with the captured
 * arguments; invoke expects a Composer and a non-null Integer.
 */
public final class DeleteDialogContent implements Function2 {
    public final String hint;
    public final float value;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Flags of the first call, used as the base for the flags sent on each repeat.
     */
    public final int changed;

    public DeleteDialogContent(String hint, float value, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.hint = hint;
        this.value = value;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // changed | 1 sets bit 0, so a stored 6 goes to updateChangedFlags as 7; the Integer's
        // value plays no part.
        DeleteDialogKt.DeleteDialogContent(this.hint, this.value, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
