/*
 * Resets the paging controller's loadState to Idle in a coroutine body that finishes without
 * suspending and returns Unit. A failed resume value is rethrown before the state is read. The
 * write is skipped when the state is already Idle, so running it again changes nothing.
 */
package app.elriren;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class SetIdleAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController state;

    public SetIdleAction(PagingController pagingController, Continuation continuation) {
        super(2, continuation);
        this.state = pagingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetIdleAction setIdleAction = new SetIdleAction(state, continuation);
        return setIdleAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetIdleAction)
                create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PagingController state = this.state;
        // Idle is the only state from which LoadWhenEnabled starts a load, so this write
        // re-enables that path.
        if (state.loadState.getValue() != PagingLoadState.Idle) {
            state.loadState.setValue(PagingLoadState.Idle);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
