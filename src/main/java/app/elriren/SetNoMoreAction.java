/*
 * Marks the paging controller as having no further pages by setting loadState to NoMore. It
 * completes in one step with Unit and never suspends, and nothing is written if the state is
 * already NoMore.
 */
package app.elriren;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class SetNoMoreAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController state;

    public SetNoMoreAction(PagingController state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetNoMoreAction setNoMoreAction = new SetNoMoreAction(state, continuation);
        return setNoMoreAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetNoMoreAction)
                create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PagingController state = this.state;
        // Once NoMore is set, LoadMoreAction skips its listener and LoadWhenEnabled, which needs
        // Idle, does not start a load; loading reopens only when another action writes a different
        // state.
        if (state.loadState.getValue() != PagingLoadState.NoMore) {
            state.loadState.setValue(PagingLoadState.NoMore);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
