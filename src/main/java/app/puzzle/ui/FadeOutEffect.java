/*
 * Wraps the FadeOutEffectKt.FadeOutEffect call as a two-state coroutine body. create gives each
 * start its own copy over the same state, invoke creates that copy and runs it, and invokeSuspend
 * steps on label.
 */
package app.puzzle.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The launched block that runs FadeOutEffect (1f to 0f over 500 ms) on the given state. */
public final class FadeOutEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState state;
    /**
     * 0 before the first run and 1 once the fade has been called; any other value is a resume
     * without a start.
     */
    public int label;

    public FadeOutEffect(MutableFloatState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FadeOutEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FadeOutEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension takes case 1 and finishes.
                this.label = 1;
                // When the fade suspends, this frame returns the marker, and the fade's end
                // resumes invokeSuspend with its result.
                if (FadeOutEffectKt.FadeOutEffect(this.state, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
