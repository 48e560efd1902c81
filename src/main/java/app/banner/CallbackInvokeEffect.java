/*
 * Coroutine body that, when launched in a CoroutineScope, calls show() on the captured
 * GuideController if one was given. invoke builds a fresh copy through create, keeping the same
 * controller but taking the new continuation, and runs that copy at once with Unit as its result.
 */
package app.banner;

import zaltavo.GuideController;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackInvokeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuideController callback;

    public CallbackInvokeEffect(GuideController guideController, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.callback = guideController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CallbackInvokeEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackInvokeEffect(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before the controller is touched.
        ResultKt.throwOnFailure(obj);
        GuideController guideController = this.callback;
        // A null controller makes the effect do nothing.
        if (guideController != null) {
            guideController.show();
        }
        return Unit.INSTANCE;
    }
}
