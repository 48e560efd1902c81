/*
 * Continuation that resumes the suspending IndicatorShape.awaitPointerEvent after it suspends. It
 * keeps the resumed value in result and the resume point in label.
 */
package nordarel;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import app.indicator.IndicatorShape;

public final class PointerEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AwaitPointerEventScope scope;
    public Object result;
    public int label;

    public PointerEventContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the value it resumed with, then sets the top bit of label before re-entering. The
     * called function can test that bit to tell a resumption from a first call. null is passed as
     * the first argument.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IndicatorShape.awaitPointerEvent(null, this);
    }
}
