/*
 * Moves the paging controller's loadState to Error in a coroutine body that completes in one step
 * and never suspends. The value is written only when it differs, so running the action while
 * already in Error leaves the state untouched. Every path returns Unit. Each invoke creates a new
 * instance that holds the same controller.
 */
package app.elriren;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class SetErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController state;

    public SetErrorAction(PagingController pagingController, Continuation continuation) {
        super(2, continuation);
        this.state = pagingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetErrorAction setErrorAction = new SetErrorAction(state, continuation);
        return setErrorAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetErrorAction)
                create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PagingController state = this.state;
        // The state is compared by identity against the enum constant and is read fresh from
        // loadState on every run.
        if (state.loadState.getValue() != PagingLoadState.Error) {
            state.loadState.setValue(PagingLoadState.Error);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
