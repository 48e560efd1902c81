/*
 * Holds the arguments of one BoxLayouts.AlignedBox call so the call can be run again later as a
 * Function2 of composer and flags. invoke replays that call with the stored modifier, alignment,
 * content and defaults mask.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlignedBoxLambda implements Function2 {
    public final Modifier modifier;
    public final Alignment alignment;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public AlignedBoxLambda(Modifier modifier, Alignment alignment, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposableLambdaImpl composableLambdaImpl = this.content;
        // The incoming flag is read and then dropped. Instead, the stored changed mask, with its
        // lowest bit set, goes through updateChangedFlags, and defaults is passed on untouched.
        BoxLayouts.AlignedBox(this.modifier, this.alignment, (Function3) composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
