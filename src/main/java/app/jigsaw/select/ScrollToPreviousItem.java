/*
 * Jumps a LazyListState, without animation, so that the item at index - 1 sits at the top with no
 * offset. create copies the captured list state and index onto a new continuation, invoke runs
 * that copy from the start, and label tracks progress: 0 starts the scroll, 1 completes it after a
 * resume.
 */
package app.jigsaw.select;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The launched block that jumps the wheel list to the item before the given index. */
public final class ScrollToPreviousItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState listState;
    public final int index;
    public int label;

    public ScrollToPreviousItem(LazyListState listState, int index, Continuation continuation) {
        super(2, continuation);
        this.listState = listState;
        this.index = index;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ScrollToPreviousItem(this.listState, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToPreviousItem) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call so that, if scrollToItem suspends, the resume
                // lands in case 1 and does not start a second scroll.
                this.label = 1;
                // A scroll that suspends makes this return COROUTINE_SUSPENDED; one that finishes
                // at once falls through to Unit.
                if (this.listState.scrollToItem(this.index - 1, 0, this) == suspended) {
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
