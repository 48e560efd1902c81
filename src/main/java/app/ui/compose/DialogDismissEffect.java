/*
 * Coroutine body that, if enabled was true at construction, writes TRUE to shownState and FALSE to
 * closingState and then finishes without suspending. invoke uses create with the given
 * Continuation to make a fresh instance and runs invokeSuspend on it. Each run therefore has its
 * own coroutine object, but all runs share the same two state objects, so their writes land in the
 * same place.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final MutableState shownState;
    public final MutableState closingState;

    public DialogDismissEffect(boolean enabled, MutableState shownState, MutableState closingState, Continuation continuation) {
        // Arity 2 matches Function2: a CoroutineScope plus the Continuation.
        super(2, continuation);
        this.enabled = enabled;
        this.shownState = shownState;
        this.closingState = closingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialogDismissEffect(this.enabled, this.shownState, this.closingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DialogDismissEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        // When enabled is false neither state is written, and both keep their current values.
        if (this.enabled) {
            this.shownState.setValue(Boolean.TRUE);
            this.closingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
