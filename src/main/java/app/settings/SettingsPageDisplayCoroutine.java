/*
 * Coroutine body that logs the "settings_page_display" analytics event once each time it runs,
 * then completes with Unit. It never suspends: invoke builds a fresh instance through create and
 * calls invokeSuspend on it directly.
 */
package app.settings;

import app.analytics2.Analytics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsPageDisplayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SettingsPageDisplayCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each call yields a new instance with arity 2 bound to the
        // given continuation.
        return new SettingsPageDisplayCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SettingsPageDisplayCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the event is logged only when the resumption value
        // is a success.
        ResultKt.throwOnFailure(result);
        Analytics.logEvent("settings_page_display");
        return Unit.INSTANCE;
    }
}
