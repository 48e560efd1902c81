/*
 * Links a rewarded ad handler to its ScarFullscreenAd and holds three listeners created in field
 * initializers. When adType is not 0, ScarFullscreenAd passes loadListener to RewardedAd.load and
 * showListener to RewardedAd.show.
 */
package app.ads3;

import ads.AdState;
import ads.ButtonClickLambda;
import ads.ButtonRecomposeLambda;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ui.state.BoundsCallback;

public final class ScarRewardedAdapter extends AdState {
    public final ScarFullscreenAd adapter;
    public final ScarRewardedAdHandler handler;
    public final ButtonRecomposeLambda loadListener = new ButtonRecomposeLambda(this, 2);
    public final BoundsCallback showListener = new BoundsCallback(this, 21);
    public final ButtonClickLambda eventListener = new ButtonClickLambda(this, 5);

    /**
     * Field initializers run before this body, so all three listeners already exist when the
     * adapter is handed out.
     */
    public ScarRewardedAdapter(ScarRewardedAdHandler scarRewardedAdHandler, ScarFullscreenAd scarFullscreenAd) {
        this.handler = scarRewardedAdHandler;
        this.adapter = scarFullscreenAd;
    }
}
