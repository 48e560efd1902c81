package app.elriren;

import androidx.compose.runtime.State;

import h6jshzh.tdp0_2;

import app.coroutine.pdaagp_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wxwqm.pv8608c;

import xxqetki.v1e2ps;

import xz2n4.ic2ljr4_2;

/**
 * Coroutine body that starts a load when the enabled state holds true.
 */
public final class LoadWhenEnabled extends v1e2ps implements Function2 {

    public final PagingController state;

    public final State enabled;

    public LoadWhenEnabled(PagingController state, State enabled, ic2ljr4_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final ic2ljr4_2 create(Object obj, ic2ljr4_2 continuation) {
        LoadWhenEnabled loadWhenEnabled = new LoadWhenEnabled(state, enabled, continuation);
        return loadWhenEnabled;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadWhenEnabled)
                create((pdaagp_2) coroutineScope, (ic2ljr4_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tdp0_2 coroutineSingletons = tdp0_2.COROUTINE_SUSPENDED;
        pv8608c.yj197jl(obj);
        // The value is read when the coroutine runs, not when it is created. A false value does
        // nothing.
        if (((Boolean) enabled.getValue()).booleanValue()) {
            PagingController pagingController = state;
            // Only Idle starts a load here. Error and NoMore are never retried by this path.
            if (pagingController.loadState.getValue() == PagingLoadState.Idle) {
                // Unlike the other actions, this transition goes through handleLoadState instead
                // of writing loadState directly.
                pagingController.handleLoadState(PagingLoadState.Loading);
            }
        }
        return Unit.INSTANCE;
    }
}
