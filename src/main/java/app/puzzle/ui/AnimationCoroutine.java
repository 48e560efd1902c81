/*
 * Coroutine body that, when run with a CoroutineScope as its first argument, starts three child
 * coroutines over a shared set of Animatable and MutableState values and returns at once. create
 * builds a fresh copy carrying the same captured values plus the new continuation and stores the
 * scope argument in it. invoke chains create with invokeSuspend, and invokeSuspend reads that
 * stored scope to launch the children. The alpha animatable is handed both to the highlight
 * animation and to the pulse effect, so both coroutines drive the same instance.
 */
package app.puzzle.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;

import app.ui.compose.PreloadState;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class AnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create on the new instance; invokeSuspend casts it to CoroutineScope, so it must
     * hold one before the body runs.
     */
    public Object scope;
    public final Animatable alphaAnim;
    public final Animatable scaleAnim;
    public final Animatable offsetAnim;
    public final MutableState visibleState;
    public final float startValue;
    public final float endValue;
    public final Animatable rotationAnim;
    public final Function0 onFinish;
    public final MutableState flagState;
    public final Animatable colorAnim;
    public final PreloadState owner;

    /**
     * Passes arity 2 to SuspendLambda, matching the scope and continuation arguments of invoke;
     * every other argument is stored unchanged for create to copy.
     */
    public AnimationCoroutine(Animatable alphaAnim, Animatable scaleAnim, Animatable offsetAnim, MutableState visibleState, float startValue, float endValue, Animatable rotationAnim, Function0 onFinish, MutableState flagState, Animatable colorAnim, PreloadState owner, Continuation continuation) {
        super(2, continuation);
        this.alphaAnim = alphaAnim;
        this.scaleAnim = scaleAnim;
        this.offsetAnim = offsetAnim;
        this.visibleState = visibleState;
        this.startValue = startValue;
        this.endValue = endValue;
        this.rotationAnim = rotationAnim;
        this.onFinish = onFinish;
        this.flagState = flagState;
        this.colorAnim = colorAnim;
        this.owner = owner;
    }

    /**
     * Each call returns a new instance, so one run's scope and continuation are never shared with
     * another; the receiver only serves as the holder of the captured values.
     */
    @Override
    public final Continuation create(Object scopeArg, Continuation continuation) {
        Animatable animatable = this.colorAnim;
        PreloadState preloadState = this.owner;
        AnimationCoroutine animationCoroutine = new AnimationCoroutine(this.alphaAnim, this.scaleAnim, this.offsetAnim, this.visibleState, this.startValue, this.endValue, this.rotationAnim, this.onFinish, this.flagState, animatable, preloadState, continuation);
        animationCoroutine.scope = scopeArg;
        return animationCoroutine;
    }

    /**
     * Used when the lambda is called as a Function2: the second argument must be a Continuation,
     * and the first becomes the scope of the new instance.
     */
    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        return ((AnimationCoroutine) create(scopeArg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Completes in one step with no suspension point: throwOnFailure rethrows if the resumed
     * result carries an exception, then the three launches are started and Unit is returned as the
     * finished value.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Starts the three animations side by side in the current scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HighlightAnimationKt.HighlightAnimation(this.alphaAnim, continuation));
        // The scale animatable goes to FadeInAnimation, and its child coroutine runs independently
        // of the other two.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FadeInAnimationKt.FadeInAnimation(this.scaleAnim, continuation));
        // The pulse effect receives every remaining captured value, including the same alphaAnim
        // the first launch animates, and runs with the child's own scope and continuation.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PulseAnimationEffect(this.offsetAnim, this.visibleState, this.startValue, this.endValue, this.alphaAnim, this.rotationAnim, this.onFinish, this.flagState, this.colorAnim, this.owner).run(scope, continuation));
        return Unit.INSTANCE;
    }
}
