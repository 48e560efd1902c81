/*
 * Coroutine frame for MainViewModel.reportLoadFailure that keeps the label, the route string and
 * the resumed result between suspensions.
 */
package app.host;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportLoadFailureContinuation extends ContinuationImpl {
    public int label;
    public MainViewModel outer;
    public String route;
    public Object result;
    public final MainViewModel owner;

    public ReportLoadFailureContinuation(MainViewModel bannerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored first so reportLoadFailure can find it when invokeSuspend re-enters
        // it below.
        this.result = obj;
        // Mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportLoadFailure(null, this);
    }
}
