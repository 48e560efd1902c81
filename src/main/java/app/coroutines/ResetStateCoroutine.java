/*
 * Resets deep-link navigation: each run points DeepLinkHandler.linkFlow back at
 * SelectScreenRoute.instance, clears the handled flag, then calls consumePendingLink. invoke
 * builds a fresh instance through create and runs it at once with Unit. invokeSuspend has no
 * suspension point, so one call finishes the whole reset.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.host.SelectScreenRoute;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object $result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);

        DeepLinkHandler.linkFlow.setValue(SelectScreenRoute.instance);
        // handled is cleared before consumePendingLink runs, so that call reads it as false.
        DeepLinkHandler.handled = false;

        DeepLinkHandler.consumePendingLink();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ResetStateCoroutine coroutine = new ResetStateCoroutine(2, completion);
        return coroutine;
    }


    public ResetStateCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetStateCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
