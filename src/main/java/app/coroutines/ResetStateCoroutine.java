package app.coroutines;

import app.coroutine.TaskScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.host.SelectScreenRoute;

import results.ResultChecks;

import coroutine.SuspendBlock;

import continuation.Completion;

import suspension.SuspendMarker;

public final class ResetStateCoroutine extends SuspendBlock implements Function2 {

    @Override
    public final Object invokeSuspend(Object $result) {

        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;

        // Rethrows a failed result before any state is reset.
        ResultChecks.rethrowFailure($result);

        // The route and the handled flag are reset before consumePendingLink runs, so that call
        // always follows the reset.
        DeepLinkHandler.linkFlow.setValue(SelectScreenRoute.instance);
        DeepLinkHandler.handled = false;

        DeepLinkHandler.consumePendingLink();
        return Unit.INSTANCE;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        // Arity 2 matches Function2's two arguments, scope and completion.
        ResetStateCoroutine coroutine = new ResetStateCoroutine(2, completion);
        return coroutine;
    }


    public ResetStateCoroutine(int arity, Completion completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh coroutine on every call and runs its body once with Unit. Scope is only
        // cast.
        return ((ResetStateCoroutine) this.create((TaskScope) scope, (Completion) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
