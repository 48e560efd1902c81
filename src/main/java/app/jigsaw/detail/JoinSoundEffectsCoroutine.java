/*
 * Runs as a two-argument suspend lambda that calls SoundPlayer.getSoundId for the placed and
 * join-group sounds, and for the hint sound as well when the usage counter is positive. It reads
 * the shared SoundPlayer pool and finishes with Unit without ever suspending.
 */
package app.jigsaw.detail;

import android.media.SoundPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.sound.SoundResource;
import app.sound.SoundPlayer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.usage.UsageStats;

public final class JoinSoundEffectsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call builds a new instance with arity 2; the scope argument is not stored.
        return new JoinSoundEffectsCoroutine(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for every call, and its body runs at once with Unit as the resume
        // value.
        return ((JoinSoundEffectsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, so no sound lookup happens.
        ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.getSoundId(SoundResource.Placed);
        SoundPlayer.getSoundId(SoundResource.JoinGroup);
        // A usage count of zero or less skips the hint lookup.
        if (UsageStats.INSTANCE.current() > 0) {
            SoundPlayer.getSoundId(SoundResource.Hint);
        }
        return Unit.INSTANCE;
    }

    public JoinSoundEffectsCoroutine(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
