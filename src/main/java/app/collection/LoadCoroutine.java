/*
 * Coroutine body that sends the load intent to its collection view model and completes in one
 * step, never suspending.
 */
package app.collection;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectionViewModel owner;

    public LoadCoroutine(CollectionViewModel collectionViewModel, Continuation completion) {
        super(2, completion);
        this.owner = collectionViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores the incoming value and binds the new instance to the same view model.
        return new LoadCoroutine(this.owner, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance through create and runs its body at once with Unit as the
        // resumed result, returning Unit rather than a suspension marker.
        LoadCoroutine loadCoroutine = (LoadCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so the intent is sent only on a successful resume.
        ResultKt.throwOnFailure(result);
        this.owner.handleIntent(LoadIntent.LOAD);
        return Unit.INSTANCE;
    }
}
