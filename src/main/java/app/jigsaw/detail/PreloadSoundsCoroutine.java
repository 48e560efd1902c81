package app.jigsaw.detail;

import android.media.SoundPool;

import app.coroutine.CoroutineScope;
import sound.ButtonContentLambda;
import app.sound.SoundPlayer;

import coroutine.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ResultKt;

import continuation.Continuation2;

public final class PreloadSoundsCoroutine extends SuspendLambda implements Function2 {
    public PreloadSoundsCoroutine(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Object result, Continuation2 continuation) {
        // create always passes arity 2, which matches the scope-plus-continuation invoke, whatever
        // arity built this instance.
        return new PreloadSoundsCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreloadSoundsCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(result);
        // Reading a static field makes sure SoundPlayer is initialized before the unload calls.
        SoundPool soundPool = SoundPlayer.soundPool;
        // Placed, JoinGroup, Shine and Hint are released together, in one pass.
        SoundPlayer.unload(ButtonContentLambda.Placed);
        SoundPlayer.unload(ButtonContentLambda.JoinGroup);
        SoundPlayer.unload(ButtonContentLambda.Shine);
        SoundPlayer.unload(ButtonContentLambda.Hint);
        return Unit.INSTANCE;
    }
}
