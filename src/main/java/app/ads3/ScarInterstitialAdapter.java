/*
 * Links an interstitial ad handler to its ScarFullscreenAd and holds the listeners used with it.
 * ScarFullscreenAd.load casts adState to this class and passes loadListener when adType is 0.
 */
package app.ads3;

import ads.AdState;
import ads.AdWrapper;
import ads.ButtonClickLambda;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class ScarInterstitialAdapter extends AdState {
    public final ScarFullscreenAd adapter;
    public final ScarInterstitialAdHandler handler;
    public final AdWrapper loadListener = new AdWrapper(this, 2);
    public final ButtonClickLambda showListener = new ButtonClickLambda(this, 4);

    public ScarInterstitialAdapter(ScarInterstitialAdHandler scarInterstitialAdHandler, ScarFullscreenAd scarFullscreenAd) {
        this.handler = scarInterstitialAdHandler;
        this.adapter = scarFullscreenAd;
    }
}
