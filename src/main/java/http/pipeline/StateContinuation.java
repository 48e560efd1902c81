/*
 * Resume state for ButtonContentLambda.state; it keeps only the label and last result, and
 * invokeSuspend records the result, sets the label's sign bit and calls state again with a null
 * first argument.
 */
package http.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ButtonContentLambda this$0;

    public StateContinuation(ButtonContentLambda buttonContentLambda, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = buttonContentLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.state(null, this);
    }
}
