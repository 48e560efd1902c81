/*
 * Runs the paging controller's load-more listener as a coroutine. It first moves loadState to
 * Loading, so a second run started while a load is pending, or after NoMore was reached, does
 * nothing. Both Idle and Error allow a new load.
 */
package app.elriren;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class LoadMoreAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController state;

    int label;

    public LoadMoreAction(PagingController state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadMoreAction loadMoreAction = new LoadMoreAction(state, continuation);
        return loadMoreAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh instance through create, so the label starts at 0 for every
        // run and runs never share progress.
        return ((LoadMoreAction)
                create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any state is read.
        ResultKt.throwOnFailure(obj);
        if (label == 1) {
            return obj;
        }
        PagingController state = this.state;
        // Loading is written before the listener is called, so the listener already sees Loading
        // as the current state.
        if (state.loadState.getValue() != PagingLoadState.Loading
                && state.loadState.getValue()
                != PagingLoadState.NoMore) {
            state.loadState.setValue(PagingLoadState.Loading);
            // A suspended listener resumes this body at label 1, which returns the listener's result.
            label = 1;
            return state.onLoadMoreListener.invoke(this);
        }
        return Unit.INSTANCE;
    }
}
