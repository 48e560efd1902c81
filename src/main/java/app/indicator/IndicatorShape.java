package app.indicator;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import nordarel.PointerEventContinuation;

/** Pointer input helpers; {@link PointerEventContinuation} is the frame of awaitPointerEvent. */
public final class IndicatorShape {
    private IndicatorShape() {
    }

    /**
     * Suspends until the next pointer event reaches scope in the main pass and returns it. When the
     * frame resumes it (scope null), the event it was resumed with is the result.
     */
    public static Object awaitPointerEvent(AwaitPointerEventScope scope, Continuation<? super PointerEvent> completion) {
        PointerEventContinuation frame;
        if (completion instanceof PointerEventContinuation
                && (((PointerEventContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (PointerEventContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PointerEventContinuation(completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.scope = scope;
                frame.label = 1;
                // Either COROUTINE_SUSPENDED (the frame is resumed with the event later) or the event.
                return scope.awaitPointerEvent(PointerEventPass.Main, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
