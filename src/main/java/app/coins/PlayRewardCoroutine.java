/*
 * Plays the Reward sound as a Kotlin suspend lambda whose receiver is a CoroutineScope. invoke
 * builds a fresh instance through create and runs invokeSuspend at once with Unit. invokeSuspend
 * checks the incoming result, plays the sound through SoundPlayer and finishes without suspending,
 * returning Unit.
 */
package app.coins;

import android.media.SoundPool;

import app.sound.SoundResource;
import app.sound.SoundPlayer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlayRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        // The receiver obj is not stored; arity 2 counts the receiver and the continuation, and
        // each call yields a new instance.
        return new PlayRewardCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // The receiver must be a CoroutineScope, or the cast throws ClassCastException.
        return ((PlayRewardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any sound plays.
        kotlin.ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.play(SoundResource.Reward);
        return Unit.INSTANCE;
    }

    public PlayRewardCoroutine(int arity, Continuation continuation)
    {
        super(arity, continuation);
    }
}
