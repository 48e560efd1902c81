/*
 * Coroutine frame for MainViewModel.handleInitBean: its fields carry the state label, saved values
 * and the resumed result across suspension, and invokeSuspend re-enters handleInitBean with this
 * frame.
 */
package app.host;

import com.renleria.puzzle.bean.InitBean;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadInitContinuation extends ContinuationImpl {
    /**
     * State index; invokeSuspend sets its sign bit on every resumption.
     */
    public int label;
    public Object savedState;
    public InitBean initBean;
    public Object result;
    public final MainViewModel owner;

    public LoadInitContinuation(MainViewModel bannerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value or failure the awaited call resumed with, before control goes back to
        // the owner.
        this.result = obj;
        // Mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleInitBean(null, this);
    }
}
