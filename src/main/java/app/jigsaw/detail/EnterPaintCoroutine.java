/*
 * Coroutine body run on entering the paint screen: it asks the view model to load data, then may
 * show an interstitial ad tagged enter_paint.
 */
package app.jigsaw.detail;

import ads.stats.InterstitialAdManager;
import ads.stats.LifecycleScopedTrackers;

import kotlinx.coroutines.CoroutineScope;
import app.firestore.AppContextHolder;
import app.state.LoadData;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class EnterPaintCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PictureGameViewModel game;

    public EnterPaintCoroutine(PictureGameViewModel game, Continuation continuation) {
        super(2, continuation);
        this.game = game;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        return new EnterPaintCoroutine(this.game, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to CoroutineScope, so an argument that is not a scope fails with
        // ClassCastException.
        return ((EnterPaintCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure; otherwise the body runs straight through with no
        // suspension point and returns Unit.
        ResultKt.throwOnFailure(result);
        this.game.handleIntent(LoadData.INSTANCE);
        // The ad is shown only when the global trigger flag is on and a pause observer exists.
        if (AppContextHolder.interstitialAdEntryTrigger) {
            InterstitialAdManager o = LifecycleScopedTrackers.getPauseObserver();
            if (o != null) {
                o.show("enter_paint");
            }
        }
        return Unit.INSTANCE;
    }
}
