/*
 * Ad-show callback that, when handled, detaches the listener from the pause-observer ad manager if
 * one is returned, then writes the stored value into the Compose state.
 */
package app.coins;

import androidx.compose.runtime.MutableState;

import ads.stats.InterstitialAdManager;
import ads.stats.LifecycleScopedTrackers;

import garrarex.EffectState;

import app.ads.callback.AdShowCallback;

public final class ResetStateAction extends AdShowCallback
{
    public final EffectState newValue;
    public final MutableState state;

    public ResetStateAction(MutableState state, EffectState newValue)
    {
        this.state = state;
        this.newValue = newValue;
    }

    @Override
    public final void handle()
    {
        InterstitialAdManager adManager = LifecycleScopedTrackers.getPauseObserver();
        if (adManager != null)
        {
            adManager.listener = null;
        }
        // The state is written whether or not a manager was found.
        state.setValue(newValue);
    }
}
