/*
 * A suspend block that jumps pagerState to page with an offset fraction of 0. create copies both
 * fields into a new instance bound to the given continuation, and invoke runs that instance.
 * invokeSuspend uses label to know where it is: 0 starts the scroll, and 1 is the resume after the
 * scroll suspended.
 */
package app.tabs;

import androidx.compose.foundation.pager.PagerState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that jumps the pager straight to page, without animation.
 */
public final class ScrollToPageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PagerState pagerState;
    public final int page;

    public ScrollToPageAction(PagerState pagerState, int page, Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollToPageAction(this.pagerState, this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToPageAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension enters case 1.
                this.label = 1;
                // When scrollToPage suspends, the marker is returned and invokeSuspend is later
                // called again with the result.
                if (this.pagerState.scrollToPage(this.page, 0.0f, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the block was resumed without having been started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
