/*
 * Resume state for AnalysisPlatform.collect, keeping two maps, a Sink, an iterator, a
 * TelemetrySink and an untyped value across suspensions; invokeSuspend stores the result, sets the
 * label's sign bit and calls collect again with itself.
 */
package telemetry.collect;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sink.Sink;

public final class CollectContinuation extends ContinuationImpl {
    public Map L$0;
    public Object L$1;
    public Sink L$2;
    public Map L$3;
    public Iterator L$4;
    public TelemetrySink L$5;
    public int label;
    public Object result;
    public final AnalysisPlatform this$0;

    public CollectContinuation(AnalysisPlatform analysisPlatform, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analysisPlatform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(this);
    }
}
