/*
 * Coroutine body that, when the captured visibility state is true, starts FlashAnimationLambda
 * with the offset state, the view model and the progress float state. It runs in a new coroutine
 * on the captured scope, and the body returns without waiting. create copies the five captured
 * values into a fresh instance for each continuation, and invoke runs that instance straight away.
 */
package app.puzzle.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.jigsaw.detail.PictureGameViewModel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityLaunchedEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PictureGameViewModel $fadeSpec;
    public final MutableFloatState $progress;
    public final MutableState $offset;
    public final CoroutineScope $scope;
    public final State $visible;

    public VisibilityLaunchedEffect(State state, CoroutineScope scope, MutableState mutableState, PictureGameViewModel pictureGameViewModel, MutableFloatState mutableFloatState, Continuation continuation) {
        super(2, continuation);
        this.$visible = state;
        this.$scope = scope;
        this.$offset = mutableState;
        this.$fadeSpec = pictureGameViewModel;
        this.$progress = mutableFloatState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PictureGameViewModel pictureGameViewModel = this.$fadeSpec;
        // The value argument is unused; only the captured fields carry over to the new instance.
        return new VisibilityLaunchedEffect(this.$visible, this.$scope, this.$offset, pictureGameViewModel, this.$progress, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an CoroutineScope, or the cast throws ClassCastException.
        return ((VisibilityLaunchedEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // No suspension point exists, so this runs only on the first resumption, and a failure
        // result is rethrown.
        ResultKt.throwOnFailure(result);
        // When visibility is false nothing is launched, and this body does not watch the state any
        // further.
        if (!((Boolean) this.$visible.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        FlashAnimationLambda flashAnimationLambda = new FlashAnimationLambda(this.$offset, this.$fadeSpec, this.$progress);
        // EmptyCoroutineContext adds nothing, so the launched coroutine uses $scope's own context
        // and dispatcher, unlike AdLoadEffect, which switches to the main dispatcher. The
        // coroutine belongs to $scope rather than to this one, so it can outlive this body.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> flashAnimationLambda.invoke(continuation));
        return Unit.INSTANCE;
    }
}
