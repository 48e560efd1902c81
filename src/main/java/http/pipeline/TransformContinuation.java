/*
 * Resume state for PipelineSupport.transformBody with no saved locals; invokeSuspend stores the
 * incoming result, sets the label's sign bit, then re-enters transformBody with a null argument
 * and this object.
 */
package http.pipeline;

import http.support.PipelineSupport;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class TransformContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public TransformContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PipelineSupport.transformBody(null, this);
    }
}
