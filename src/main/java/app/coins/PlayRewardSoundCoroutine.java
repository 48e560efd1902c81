package app.coins;

import android.media.SoundPool;

import app.sound.ButtonContentLambda;
import app.sound.SoundPlayer;

import continuation.Continuation2;

import h6jshzh.tdp0_2;

import app.coroutine.pdaagp_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xxqetki.v1e2ps;

public final class PlayRewardSoundCoroutine extends v1e2ps implements Function2
{
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation)
    {
        // The receiver argument is not stored; each call builds a fresh instance with arity 2.
        return new PlayRewardSoundCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // The receiver must be a pdaagp_2, or the cast throws ClassCastException.
        return ((PlayRewardSoundCoroutine) create((pdaagp_2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        tdp0_2 coroutineSingletons = tdp0_2.COROUTINE_SUSPENDED;
        wxwqm.pv8608c.yj197jl(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.getSoundId(ButtonContentLambda.Reward);
        // Finishes in a single step and returns Unit without suspending.
        return Unit.INSTANCE;
    }

    public PlayRewardSoundCoroutine(int arity, Continuation2 continuation)
    {
        super(arity, continuation);
    }
}
