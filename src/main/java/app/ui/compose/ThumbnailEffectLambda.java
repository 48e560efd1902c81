/*
 * Coroutine body that, when enabled, attaches an onGloballyPositioned callback to the captured
 * modifier and stores the result in modifierState, so composables that read that state recompose
 * with the new modifier. The callback is a GridLambda built from boundsState, rect, sizeState,
 * detail and positionState. invoke calls create, which copies all eight captured values into a
 * fresh instance with the given Continuation, and then runs invokeSuspend, which finishes without
 * suspending.
 */
package app.ui.compose;

import android.graphics.Rect;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThumbnailEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Modifier modifier;
    public final MutableState boundsState;
    public final Rect rect;
    public final MutableState sizeState;
    public final JigsawDetail detail;
    public final MutableState positionState;
    public final MutableState modifierState;

    public ThumbnailEffectLambda(boolean enabled, Modifier modifier, MutableState boundsState, Rect rect, MutableState sizeState,
            JigsawDetail detail, MutableState positionState, MutableState modifierState, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.modifier = modifier;
        this.boundsState = boundsState;
        this.rect = rect;
        this.sizeState = sizeState;
        this.detail = detail;
        this.positionState = positionState;
        this.modifierState = modifierState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((ThumbnailEffectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When enabled is false, modifierState keeps its previous modifier and no callback is
        // attached.
        if (this.enabled) {
            GridLambda gridLambda = new GridLambda(this.boundsState, this.rect, this.sizeState, this.detail, this.positionState);
            // Compose calls gridLambda with the layout coordinates whenever the element's global
            // position may have changed, but only once a layout actually uses the modifier read
            // from modifierState.
            Modifier positioned = OnGloballyPositionedModifierKt.onGloballyPositioned(this.modifier, gridLambda);
            this.modifierState.setValue(positioned);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailEffectLambda(this.enabled, this.modifier, this.boundsState, this.rect, this.sizeState, this.detail, this.positionState, this.modifierState, continuation);
    }
}
