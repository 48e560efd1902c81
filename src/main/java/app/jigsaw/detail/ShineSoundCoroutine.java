package app.jigsaw.detail;

import android.media.SoundPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sound.SoundEffect;
import app.sound.SoundPlayer;
import continuation.Continuation2;
import coroutine.SuspendLambda;
import intrinsics.CoroutineSingletons;
import result.ResultKt;

/**
 * Looks up the Shine sound id and completes without suspending.
 */
public final class ShineSoundCoroutine extends SuspendLambda implements Function1 {
    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        // Arity 1 passed to super matches Function1.
        return new ShineSoundCoroutine(1, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        // A fresh copy per call keeps separate runs independent.
        return ((ShineSoundCoroutine) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.getSoundId(SoundEffect.Shine);
        return Unit.INSTANCE;
    }

    public ShineSoundCoroutine(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }
}
