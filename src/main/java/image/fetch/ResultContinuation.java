/*
 * Coroutine state for a suspended GridScrollEffectLambda.fetch call. invokeSuspend saves the
 * incoming result, sets resumeLabel's sign bit so fetch sees a resumption, and calls fetch again.
 * The public sourceData, sourceLoader and savedState slots are not written in this class.
 */
package image.fetch;

import bounds.BoundsCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public GridScrollEffectLambda sourceData;
    public BoundsCallback sourceLoader;
    public Object savedState;
    public final GridScrollEffectLambda owner;

    public ResultContinuation(GridScrollEffectLambda owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
