/*
 * A one-argument suspend lambda that reads the shared SoundPlayer pool and calls getSoundId for
 * the shine sound. It finishes with Unit without suspending.
 */
package app.jigsaw.detail;

import android.media.SoundPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sound.SoundResource;
import app.sound.SoundPlayer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ShineSoundCoroutine extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Continuation create(Continuation continuation2) {
        // Arity 1 matches the single continuation argument taken by invoke.
        return new ShineSoundCoroutine(1, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call runs the body of a new instance at once, with Unit as the resume value.
        return ((ShineSoundCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, before the sound lookup.
        ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.getSoundId(SoundResource.Shine);
        return Unit.INSTANCE;
    }

    public ShineSoundCoroutine(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
