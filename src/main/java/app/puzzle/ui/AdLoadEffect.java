/*
 * Runs once as a coroutine body. If the captured visibility state reads true, it starts
 * DelayedInvokeLambda with the onLoad callback in a new coroutine on the captured scope and the
 * main dispatcher, then returns at once. create and invoke follow the suspend-lambda contract:
 * they copy the three captured values into a fresh instance for each continuation and run it.
 * invokeSuspend never suspends itself.
 */
package app.puzzle.ui;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onLoad;
    public final CoroutineScope $scope;
    public final State $visible;

    public AdLoadEffect(State state, CoroutineScope scope, Function0 onLoad, Continuation continuation) {
        super(2, continuation);
        this.$visible = state;
        this.$scope = scope;
        this.$onLoad = onLoad;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CoroutineScope scope = this.$scope;
        return new AdLoadEffect(this.$visible, scope, this.$onLoad, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdLoadEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so the only resumption is the first one, with Unit from
        // invoke; a failure result would be rethrown here.
        ResultKt.throwOnFailure(result);
        // The state is read once per run; when it is false nothing is launched, and a later true
        // value has no effect unless this body is started again.
        if (!((Boolean) this.$visible.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher context = Dispatchers.getMain();
        DelayedInvokeLambda delayedInvokeLambda = new DelayedInvokeLambda(this.$onLoad);
        // The job is launched in $scope, so it follows that scope's lifetime rather than this
        // coroutine's, and this body returns before onLoad is reached.
        BuildersKt.launch(this.$scope, context, CoroutineStart.DEFAULT, (scope, continuation) -> delayedInvokeLambda.invoke(continuation));
        return Unit.INSTANCE;
    }
}
