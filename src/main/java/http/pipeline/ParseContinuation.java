/*
 * Carries the state of a suspended PipelineSupport.parseBody call, including a CharsetDecoder
 * slot; resuming stores the result, sets the label's sign bit and calls parseBody again with null
 * arguments and this object.
 */
package http.pipeline;

import http.support.PipelineSupport;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.nio.charset.CharsetDecoder;

public final class ParseContinuation extends ContinuationImpl {
    public CharsetDecoder L$0;
    public int label;
    public Object result;

    public ParseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PipelineSupport.parseBody(null, null, this);
    }
}
