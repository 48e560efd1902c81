/*
 * Captures the arguments of one DialogContent.showDialogWithModifier call so it can be replayed as
 * a Function2 of composer and flags. invoke passes them back in the same order, with the stored
 * defaults mask unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PuzzleBoxLambda implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final PopupLayoutProperties properties;
    public final Function0 callback;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public PuzzleBoxLambda(Modifier modifier, boolean visible, PopupLayoutProperties properties, Function0 callback, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.visible = visible;
        this.properties = properties;
        this.callback = callback;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposableLambdaImpl composableLambdaImpl = this.content;
        // The incoming flags are dropped and changed, with bit 0 set, goes through
        // updateChangedFlags. visible, properties and callback are passed exactly as captured.
        DialogContent.showDialogWithModifier(this.modifier, this.visible, this.properties, this.callback, (Function2) composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
