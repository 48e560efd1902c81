/*
 * Coroutine body that, when run, launches a FadeOutEffect on the MutableFloatState in a separately
 * supplied CoroutineScope and then returns Unit without waiting for it. Because the launch uses
 * coroutineOwner rather than the scope passed to invoke, the fade's lifetime follows that owner,
 * not this coroutine.
 */
package app.puzzle.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.MutableFloatState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class FloatStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope coroutineOwner;
    public final MutableFloatState progressState;

    public FloatStateCoroutine(CoroutineScope coroutineOwner, MutableFloatState progressState, Continuation continuation) {
        super(2, continuation);
        this.coroutineOwner = coroutineOwner;
        this.progressState = progressState;
    }

    /**
     * The scope argument is dropped; the new instance takes only the captured owner, the state and
     * the given continuation.
     */
    @Override
    public final Continuation create(Object scopeArg, Continuation continuation) {
        return new FloatStateCoroutine(this.coroutineOwner, this.progressState, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        return ((FloatStateCoroutine) create(scopeArg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The effect is built with a null continuation and handed to launch as the block, which
        // starts it with the default start mode in coroutineOwner.
        BuildersKt.launch(this.coroutineOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FadeOutEffect(this.progressState, null));
        return Unit.INSTANCE;
    }
}
