/*
 * Coroutine frame for MainViewModel.waitForState. It keeps the label, the resumed argument and
 * saved references to the view model, an InitBean and a UiState across suspensions.
 */
package app.host;

import com.renleria.puzzle.bean.InitBean;

import app.home.events.UiState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitForStateContinuation extends ContinuationImpl {
    /**
     * The sign bit is set by invokeSuspend each time the frame resumes.
     */
    public int label;
    public Object arg;
    public MainViewModel service;
    public InitBean initBean;
    public UiState step;
    public final MainViewModel owner;

    public WaitForStateContinuation(MainViewModel bannerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg = obj;
        // Mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are null on re-entry.
        return this.owner.waitForState(null, null, this);
    }
}
