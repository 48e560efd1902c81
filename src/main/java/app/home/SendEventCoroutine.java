/*
 * Coroutine body that pushes a LoadMoreRequest into the category view model when it runs; create
 * makes a fresh copy for each launch and invoke runs that copy straight through.
 */
package app.home;

import app.banner.CategoryViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paging.state.LoadMoreRequest;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Sends the LoadMoreRequest event (a refresh after a successful load) to the view model
 */
public final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model that receives the event; every copy made by create shares this same instance.
     */
    public final CategoryViewModel handler;

    public SendEventCoroutine(CategoryViewModel categoryViewModel, Continuation continuation2) {
        super(2, continuation2);
        handler = categoryViewModel;
    }

    @Override public Continuation create(Object obj, Continuation continuation2) {
        return new SendEventCoroutine(this.handler, continuation2);
    }

    @Override public Object invoke(Object obj, Object obj2) {
        return ((SendEventCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Completes without suspending and sends exactly one LoadMoreRequest event per run.
     */
    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any event is sent, so a
        // failed resume sends nothing.
        ResultKt.throwOnFailure(o);
        LoadMoreRequest event = LoadMoreRequest.INSTANCE;
        // LoadMoreRequest.INSTANCE is a singleton, so every run sends the same object.
        this.handler.sendEvent(event);
        return Unit.INSTANCE;
    }
}
