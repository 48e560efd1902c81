package app.banner;

import zaltavo.GuideController;
import h6jshzh.tdp0_2;
import app.coroutine.pdaagp_2;
import wxwqm.pv8608c;
import xxqetki.v1e2ps;
import xz2n4.ic2ljr4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackInvokeEffect extends v1e2ps implements Function2 {
    public final GuideController callback;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public CallbackInvokeEffect(GuideController guideController, ic2ljr4_2 continuation) {
        super(2, continuation);
        this.callback = guideController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CallbackInvokeEffect) create((pdaagp_2) obj, (ic2ljr4_2) obj2)).invokeSuspend(Unit.tdp0);
    }

    @Override
    public final ic2ljr4_2 create(Object obj, ic2ljr4_2 continuation) {
        // Each new instance keeps the same controller, so every run shows the same guide.
        return new CallbackInvokeEffect(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tdp0_2 suspended = tdp0_2.COROUTINE_SUSPENDED;
        pv8608c.yj197jl(obj);
        GuideController guideController = this.callback;
        // With a null controller the effect finishes without doing anything.
        if (guideController != null) {
            guideController.show();
        }
        return Unit.tdp0;
    }
}
