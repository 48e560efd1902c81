package app.puzzle.ui;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that, once visible, hands a DelayedInvokeLambda wrapping $onLoad to the captured
 * scope.
 */
public final class AdLoadEffect extends xxqetki.v1e2ps implements Function2 {
    public final Function0 $onLoad;
    public final tjst5yw4.ic2ljr4_2 $scope;
    public final State $visible;

    public AdLoadEffect(State state, tjst5yw4.ic2ljr4_2 scope, Function0 onLoad, xz2n4.ic2ljr4_2 continuation) {
        super(2, continuation);
        this.$visible = state;
        this.$scope = scope;
        this.$onLoad = onLoad;
    }

    @Override
    public final xz2n4.ic2ljr4_2 create(Object value, xz2n4.ic2ljr4_2 continuation) {
        tjst5yw4.ic2ljr4_2 scope = this.$scope;
        return new AdLoadEffect(this.$visible, scope, this.$onLoad, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdLoadEffect) create((hf6ev.pdaagp_2) p1, (xz2n4.ic2ljr4_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h6jshzh.tdp0_2 coroutineSingletons = h6jshzh.tdp0_2.COROUTINE_SUSPENDED;
        wxwqm.pv8608c.yj197jl(result);
        // $visible is read once. When it is false, $onLoad is never scheduled from this run.
        if (!((Boolean) this.$visible.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        ofhb3m.idq2 dispatcher = hf6ev.g67huk_2.tdp0;
        pzdj0.tupbc_2 context = tjst5yw4.mpon6vm_2.tdp0;
        DelayedInvokeLambda delayedInvokeLambda = new DelayedInvokeLambda(this.$onLoad, null);
        // Unlike VisibilityLaunchedEffect, this passes an explicit context and the flag 2 instead
        // of 3.
        hf6ev.jwg2xh.ht8lgn6(this.$scope, context, null, delayedInvokeLambda, 2);
        return Unit.INSTANCE;
    }
}
