/*
 * Serves as the cleanup result of a disposable effect: on dispose it clears the listener of the
 * interstitial manager and the callback of the rewarded controller obtained from
 * LifecycleScopedTrackers, skipping either one when its getter returns null.
 */
package app.jigsaw.ui;

import androidx.compose.runtime.DisposableEffectResult;

import ads.stats.InterstitialAdManager;
import ads.stats.LifecycleScopedTrackers;
import ads.stats.RewardedAdController;

public final class DisposeCleaner implements DisposableEffectResult {
    @Override
    public final void dispose() {
        InterstitialAdManager interstitial = LifecycleScopedTrackers.getPauseObserver();
        if (interstitial != null) {
            interstitial.listener = null;
        }
        RewardedAdController rewarded = LifecycleScopedTrackers.getResumeObserver();
        if (rewarded != null) {
            rewarded.callback = null;
        }
    }
}
