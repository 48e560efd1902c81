/*
 * Holds the resume state for the suspending after method of ButtonContentLambda; on resumption it
 * stores the incoming result, sets the label's sign bit and re-enters after with itself.
 */
package http.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AfterContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ButtonContentLambda this$0;

    public AfterContinuation(ButtonContentLambda buttonContentLambda, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = buttonContentLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.after(this);
    }
}
