package app.puzzle.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.jigsaw.detail.PictureGameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that, once visible, hands a FlashAnimationLambda to the captured scope.
 */
public final class VisibilityLaunchedEffect extends xxqetki.v1e2ps implements Function2 {
    public final PictureGameViewModel $fadeSpec;
    public final MutableFloatState $progress;
    public final MutableState $offset;
    public final tjst5yw4.ic2ljr4_2 $scope;
    public final State $visible;

    public VisibilityLaunchedEffect(State state, tjst5yw4.ic2ljr4_2 scope, MutableState mutableState, PictureGameViewModel pictureGameViewModel, MutableFloatState mutableFloatState, xz2n4.ic2ljr4_2 continuation) {
        super(2, continuation);
        this.$visible = state;
        this.$scope = scope;
        this.$offset = mutableState;
        this.$fadeSpec = pictureGameViewModel;
        this.$progress = mutableFloatState;
    }

    @Override
    public final xz2n4.ic2ljr4_2 create(Object value, xz2n4.ic2ljr4_2 continuation) {
        PictureGameViewModel pictureGameViewModel = this.$fadeSpec;
        return new VisibilityLaunchedEffect(this.$visible, this.$scope, this.$offset, pictureGameViewModel, this.$progress, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an hf6ev.pdaagp_2, or the cast throws ClassCastException.
        return ((VisibilityLaunchedEffect) create((hf6ev.pdaagp_2) p1, (xz2n4.ic2ljr4_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h6jshzh.tdp0_2 coroutineSingletons = h6jshzh.tdp0_2.COROUTINE_SUSPENDED;
        wxwqm.pv8608c.yj197jl(result);
        // $visible is read once per run. If it is false nothing is started, and a later change to
        // true needs another run of this effect.
        if (!((Boolean) this.$visible.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // The null argument is the continuation slot of the new lambda.
        FlashAnimationLambda flashAnimationLambda = new FlashAnimationLambda(this.$offset, this.$fadeSpec, this.$progress, null);
        hf6ev.jwg2xh.ht8lgn6(this.$scope, null, null, flashAnimationLambda, 3);
        return Unit.INSTANCE;
    }
}
