/*
 * A coroutine body for a two-argument suspend function. When launched, it runs once without
 * suspending and asks SoundPlayer to unload the Wheel sound.
 */
package app.jigsaw.action;

import android.media.SoundPool;

import kotlinx.coroutines.CoroutineScope;
import app.sound.SoundResource;
import app.sound.SoundPlayer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Suspend block that passes {@code SoundResource.Wheel} to the sound player. */
public final class PlaySoundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The arity passed to SuspendLambda is 2, matching the (scope, continuation) shape that invoke
     * receives.
     */
    public PlaySoundCoroutine(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The receiver argument is ignored. Each call builds a fresh instance bound only to the
        // given continuation.
        return new PlaySoundCoroutine(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for this call and runs its body at once with Unit as the resume
        // value.
        return ((PlaySoundCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any sound work is
        // done.
        ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        // Calls unload for the Wheel resource and then completes without ever returning
        // COROUTINE_SUSPENDED.
        SoundPlayer.unload(SoundResource.Wheel);
        return Unit.INSTANCE;
    }
}
