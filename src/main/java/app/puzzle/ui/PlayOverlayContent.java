/*
 * Composes a top-bar item that reacts to clicks and reports its on-screen position. On each run it
 * remembers a wrapper around onClick and a position callback built from positionState and
 * onPositioned, chains a clickable modifier with an onGloballyPositioned modifier, and passes the
 * result with the item, flags and current visibility to TopBarItem. Remembering the callbacks lets
 * unchanged handlers reuse the same objects between recompositions.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import torlerix.GridStateHolder;
import app.ui.compose.LambdaCallback;
import app.ui.compose.ScopedCallback;
import nordarel.ClickableKt2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayOverlayContent implements Function2 {
    public final GridStateHolder item;
    public final Function0 onClick;
    public final Function1 onPositioned;
    public final State isVisible;
    public final int flags;
    public final MutableState positionState;

    public PlayOverlayContent(Function0 function0, Function1 function1, GridStateHolder item, int i, State state, MutableState state2) {
        this.onClick = function0;
        this.onPositioned = function1;
        this.item = item;
        this.flags = i;
        this.isVisible = state;
        this.positionState = state2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // No changed inputs and a composer that can skip leave the previous output in place.
        if ((((Number) (Object) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        State isVisible = this.isVisible;
        MutableState positionState = this.positionState;

        Modifier instance = Modifier.Companion;
        composer2.startReplaceGroup(1747921394);
        Function0 function0 = this.onClick;
        boolean onClickChanged = composer2.changed(function0);
        Object remembered = composer2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Rebuilt when onClick changes or on first composition; otherwise the stored callback is
        // reused.
        if (onClickChanged || remembered == empty) {
            remembered = new ScopedCallback(19, function0);
            composer2.updateRememberedValue(remembered);
        }
        final Function0 onClick2 = (Function0) remembered;
        composer2.endReplaceGroup();

        Modifier modifier = ClickableKt2.clickableWithDuration(instance, 500L, true, onClick2, true);
        composer2.startReplaceGroup(1747925790);
        Function1 function1 = this.onPositioned;
        boolean onPositionedChanged = composer2.changed(function1);
        Object remembered2 = composer2.rememberedValue();
        // Only a change of onPositioned rebuilds this callback; a different positionState passed
        // in on its own keeps the callback built with the old state.
        if (onPositionedChanged || remembered2 == empty) {
            remembered2 = new LambdaCallback(positionState, function1);

            composer2.updateRememberedValue(remembered2);
        }
        final Function1 lambdaCallback = (Function1) remembered2;
        composer2.endReplaceGroup();

        Modifier positioned = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, lambdaCallback);
        // Reading the State value during composition ties this composition to it, so a visibility
        // change recomposes the item.
        boolean booleanValue = ((Boolean) isVisible.getValue()).booleanValue();

        // flags fills the int slot of TopBarItem, and 0 passes no changed bits for its arguments.
        PlayScreenKt.TopBarItem(positioned, item, this.flags, booleanValue, composer2, 0);
        return Unit.INSTANCE;
    }
}
