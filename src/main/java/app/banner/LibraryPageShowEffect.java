/*
 * Coroutine body that logs a library_page_show analytics event when run. invoke creates a fresh
 * instance bound to the given continuation and runs it straight away with Unit, so each invoke
 * logs the event once.
 */
package app.banner;

import app.analytics2.Analytics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LibraryPageShowEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LibraryPageShowEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke passes in.
        return new LibraryPageShowEffect(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown before the event is logged, so a failure logs
        // nothing.
        ResultKt.throwOnFailure(obj);
        Analytics.logEvent("library_page_show");
        return Unit.INSTANCE;
    }

    public LibraryPageShowEffect(int i, Continuation continuation) {
        super(i, continuation);
    }
}
