/*
 * Coroutine that switches the tip timer according to the current paused state: when paused it
 * resumes the timer, and when running it stops the timer and clears pending tip work.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.puzzle.ui.TipController;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class PauseToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State paused;
    public final TipController timer;

    public PauseToggleCoroutine(State paused, TipController timer, Continuation continuation) {
        super(2, continuation);
        this.paused = paused;
        this.timer = timer;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        return new PauseToggleCoroutine(this.paused, this.timer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PauseToggleCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The State is read once, so the branch reflects its value at the moment this body runs.
        if ((Boolean) this.paused.getValue()) {
            this.timer.resume();
        } else {
            // Pausing marks the timer first, then cancels the show and hide jobs with no cause and
            // sets each to null, so a later check finds no job; a job that is already null is
            // skipped.
            this.timer.setPaused(true);
            Job job = this.timer.getShowJob();
            if (job != null) {
                job.cancel(null);
            }
            this.timer.setShowJob(null);
            job = this.timer.getHideJob();
            if (job != null) {
                job.cancel(null);
            }
            this.timer.setHideJob(null);
            // doubleTips is set to false so that state reads false while the timer is paused.
            this.timer.getDoubleTips().setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
