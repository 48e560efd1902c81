/*
 * Coroutine state for a suspended GridScrollEffectLambda.loadSource call. On resume it stores the
 * result, sets resumeLabel's sign bit to mark a resumption, and re-enters loadSource with a null
 * first argument.
 */
package image.fetch;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final GridScrollEffectLambda owner;

    public FetchContinuation(GridScrollEffectLambda owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.loadSource(null, this);
    }
}
