package app.elriren;

import h6jshzh.tdp0_2;

import app.coroutine.pdaagp_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wxwqm.pv8608c;

import xxqetki.v1e2ps;

import xz2n4.ic2ljr4_2;

/**
 * Coroutine body that returns paging to Idle.
 */
public final class SetIdleAction extends v1e2ps implements Function2 {

    public final PagingController state;

    public SetIdleAction(PagingController pagingController, ic2ljr4_2 continuation) {
        super(2, continuation);
        this.state = pagingController;
    }

    @Override
    public final ic2ljr4_2 create(Object obj, ic2ljr4_2 continuation) {
        SetIdleAction setIdleAction = new SetIdleAction(state, continuation);
        return setIdleAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetIdleAction)
                create((pdaagp_2) coroutineScope, (ic2ljr4_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tdp0_2 coroutineSingletons = tdp0_2.COROUTINE_SUSPENDED;
        pv8608c.yj197jl(obj);
        PagingController state = this.state;
        // The write happens only on a real change. Idle is the only state from which
        // LoadWhenEnabled starts a load, and LoadMoreAction also accepts it.
        if (state.loadState.getValue() != PagingLoadState.Idle) {
            state.loadState.setValue(PagingLoadState.Idle);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
