/*
 * Pointer-input coroutine body that reads no events. invokeSuspend checks the value it was resumed
 * with and returns Unit at once.
 */
package app.ui.compose;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointerInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and the copy is always built with arity 2, so each invoke
        // runs on a new instance.
        return new PointerInputCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a PointerInputScope and the second a Continuation, or the
        // casts throw ClassCastException.
        return ((PointerInputCoroutine) create((PointerInputScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public PointerInputCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
