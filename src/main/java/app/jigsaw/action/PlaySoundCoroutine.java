package app.jigsaw.action;

import android.media.SoundPool;

import app.coroutine.CoroutineScope;
import sound.ButtonContentLambda;
import app.sound.SoundPlayer;
import intrinsics.CoroutineSingletons;
import result.ResultKt;
import continuation.Continuation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.SuspendLambda;

/** Suspend block that passes {@code ButtonContentLambda.Wheel} to the sound player. */
public final class PlaySoundCoroutine extends SuspendLambda implements Function2 {
    public PlaySoundCoroutine(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new PlaySoundCoroutine(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on the new instance, so the receiver's own state is never reused.
        return ((PlaySoundCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure. Otherwise the body never suspends and finishes in
        // this one step.
        ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.unload(ButtonContentLambda.Wheel);
        return Unit.INSTANCE;
    }
}
