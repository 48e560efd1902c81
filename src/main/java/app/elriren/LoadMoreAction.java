package app.elriren;

import h6jshzh.tdp0_2;

import app.coroutine.pdaagp_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wxwqm.pv8608c;

import xxqetki.v1e2ps;

import xz2n4.ic2ljr4_2;

/**
 * Coroutine body that starts one page load. It moves the state to Loading and then calls the
 * load-more listener with the controller.
 */
public final class LoadMoreAction extends v1e2ps implements Function2 {

    public final PagingController state;

    public LoadMoreAction(PagingController state, ic2ljr4_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final ic2ljr4_2 create(Object obj, ic2ljr4_2 continuation) {
        LoadMoreAction loadMoreAction = new LoadMoreAction(state, continuation);
        return loadMoreAction;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadMoreAction)
                create((pdaagp_2) coroutineScope, (ic2ljr4_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tdp0_2 coroutineSingletons = tdp0_2.COROUTINE_SUSPENDED;
        pv8608c.yj197jl(obj);
        PagingController state = this.state;
        // Loads start only from Idle or Error. A second trigger while Loading would call the
        // listener twice, and NoMore means the end has been reached.
        if (state.loadState.getValue() != PagingLoadState.Loading
                && state.loadState.getValue()
                != PagingLoadState.NoMore) {
            // Loading is set before the listener runs, so a trigger made from inside the listener
            // is rejected by the guard above.
            state.loadState.setValue(PagingLoadState.Loading);
            state.onLoadMoreListener.invoke(state);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
