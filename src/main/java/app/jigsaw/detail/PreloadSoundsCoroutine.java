/*
 * Two-argument coroutine body that unloads the Placed, JoinGroup, Shine and Hint sounds from
 * SoundPlayer, one after another, then completes without suspending.
 */
package app.jigsaw.detail;

import android.media.SoundPool;

import kotlinx.coroutines.CoroutineScope;
import app.sound.SoundResource;
import app.sound.SoundPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class PreloadSoundsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public PreloadSoundsCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        // create always passes arity 2, whatever the constructor received, matching Function2.
        return new PreloadSoundsCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScope, then the new copy runs with Unit.
        return ((PreloadSoundsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before anything is unloaded, so either the unload calls run
        // in order or none of them runs.
        ResultKt.throwOnFailure(result);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.unload(SoundResource.Placed);
        SoundPlayer.unload(SoundResource.JoinGroup);
        SoundPlayer.unload(SoundResource.Shine);
        SoundPlayer.unload(SoundResource.Hint);
        return Unit.INSTANCE;
    }
}
