/*
 * Single-argument suspend lambda that plays the Shine sound through SoundPlayer and completes at
 * once.
 */
package app.jigsaw.detail;

import android.media.SoundPool;

import app.sound.SoundResource;
import app.sound.SoundPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class PlayShineSoundCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * arity is passed on to SuspendLambda; create always uses 1, matching Function1.
     */
    public PlayShineSoundCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PlayShineSoundCoroutine(1, continuation);
    }

    @Override
    public final Object invoke(Object value) {
        // The only argument is the continuation, and the new copy starts with Unit as its result.
        return ((PlayShineSoundCoroutine) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any sound plays, and the body has no suspension
        // point.
        ResultKt.throwOnFailure(result);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.play(SoundResource.Shine);
        return Unit.INSTANCE;
    }
}
