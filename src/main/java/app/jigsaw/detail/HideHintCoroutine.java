/*
 * Coroutine that, when the visibility state is true, clears the hint flag and posts a HINT_HIDE
 * task to AnalysisPlatform carrying an ActionHandler built from that flag and the JigsawDetail.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import stats.StatsEvents;
import app.sound.AnalysisPlatform;
import app.ui.compose.ActionHandler;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class HideHintCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State visibility;
    public final MutableState hintTracker;
    public final JigsawDetail cropVertices;

    public HideHintCoroutine(State visibility, MutableState hintTracker, JigsawDetail cropVertices, Continuation continuation) {
        super(2, continuation);
        this.visibility = visibility;
        this.hintTracker = hintTracker;
        this.cropVertices = cropVertices;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        // Each launch gets a fresh copy that keeps the same three captured values.
        return new HideHintCoroutine(this.visibility, this.hintTracker, this.cropVertices, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideHintCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // If visibility is false, nothing is written or posted, so hintTracker keeps whatever
        // value it had.
        if (!(Boolean) this.visibility.getValue()) {
            return Unit.INSTANCE;
        }
        // Cleared before the event is tracked, so the tracker is already false when the task
        // is posted.
        this.hintTracker.setValue(Boolean.FALSE);
        Object instance = AnalysisPlatform.INSTANCE;
        // The task gets the constant 4000L and ActionHandler kind 11, and the handler holds the
        // same hintTracker object, so its writes reach every composable that reads that state.
        AnalysisPlatform.postTask(StatsEvents.HINT_HIDE, 4000L, new ActionHandler(11, this.hintTracker, this.cropVertices));
        return Unit.INSTANCE;
    }
}
