/*
 * Starts a load through the paging controller when the enabled state holds true and loadState is
 * Idle. It goes through handleLoadState instead of writing loadState directly. It finishes in one
 * step with Unit and never suspends.
 */
package app.elriren;

import androidx.compose.runtime.State;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class LoadWhenEnabled extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController state;

    /**
     * Its value is cast to Boolean on every run, so it must hold a non-null Boolean.
     */
    public final State enabled;

    public LoadWhenEnabled(PagingController state, State enabled, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadWhenEnabled loadWhenEnabled = new LoadWhenEnabled(state, enabled, continuation);
        return loadWhenEnabled;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadWhenEnabled)
                create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (((Boolean) enabled.getValue()).booleanValue()) {
            PagingController pagingController = state;
            // Only Idle starts a load here, and Error, Loading and NoMore are left alone; this
            // differs from LoadMoreAction, which also loads from Error.
            if (pagingController.loadState.getValue() == PagingLoadState.Idle) {
                pagingController.handleLoadState(PagingLoadState.Loading);
            }
        }
        return Unit.INSTANCE;
    }
}
