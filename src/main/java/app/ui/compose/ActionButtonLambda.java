/*
 * Captures the arguments of one PuzzleButton call so Compose can run it again. invoke receives the
 * Composer, rebuilds the flags from the stored changed value and repeats the call with the same
 * modifier, count, color, enabled state and click handler.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final int changed;
    public final long color;
    public final int count;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    public ActionButtonLambda(Modifier modifier, int count, long color, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.count = count;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer the runtime passes is unboxed but its value is ignored. The stored bits with
        // bit 0 set are normalized instead, so a stored 4 goes in as 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PuzzleButtonKt.PuzzleButton(this.modifier, this.count, this.color, this.enabled, this.onClick, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
