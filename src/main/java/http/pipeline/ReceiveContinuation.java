/*
 * Resume state for ButtonContentLambda.receive, with two untyped slots for values kept across
 * suspension; invokeSuspend saves the result, sets the label's top bit and re-enters receive with
 * a null argument and itself.
 */
package http.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final ButtonContentLambda this$0;

    public ReceiveContinuation(ButtonContentLambda buttonContentLambda, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = buttonContentLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.receive(null, this);
    }
}
