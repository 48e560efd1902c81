package app.elriren;

import h6jshzh.tdp0_2;

import app.coroutine.pdaagp_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wxwqm.pv8608c;

import xxqetki.v1e2ps;

import xz2n4.ic2ljr4_2;

/**
 * Coroutine body that marks paging as finished. Unlike LoadMoreAction it calls no listener.
 */
public final class SetNoMoreAction extends v1e2ps implements Function2 {

    public final PagingController state;

    public SetNoMoreAction(PagingController state, ic2ljr4_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final ic2ljr4_2 create(Object obj, ic2ljr4_2 continuation) {
        SetNoMoreAction setNoMoreAction = new SetNoMoreAction(state, continuation);
        return setNoMoreAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetNoMoreAction)
                create((pdaagp_2) coroutineScope, (ic2ljr4_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tdp0_2 coroutineSingletons = tdp0_2.COROUTINE_SUSPENDED;
        pv8608c.yj197jl(obj);
        PagingController state = this.state;
        // The write happens only on a real change, so repeated calls leave NoMore untouched. Once
        // NoMore is set, LoadMoreAction and LoadWhenEnabled will not start loads.
        if (state.loadState.getValue() != PagingLoadState.NoMore) {
            state.loadState.setValue(PagingLoadState.NoMore);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
