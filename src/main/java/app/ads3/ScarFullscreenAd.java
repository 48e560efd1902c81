/*
 * Loads and shows full-screen ads of two kinds chosen by adType: 0 selects interstitial and any
 * other value selects rewarded. load passes the ad unit id from adConfig and a load listener from
 * adState. adState must be a ScarInterstitialAdapter for type 0 and a ScarRewardedAdapter
 * otherwise. show works from the ad field and reports an error through unityListener when that
 * field is still null.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import ads.AnimationCallbacks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import loading.LoadInfo;

import scar.AdConfig;
import scar.FullscreenAd;

public final class ScarFullscreenAd extends AnimationCallbacks implements FullscreenAd {
    // 0 = interstitial, anything else = rewarded
    public final int adType;

    @Override
    public final void load(AdRequest request) {
        switch (this.adType) {
            case 0:
                // Loading runs asynchronously, and its outcome goes to the adapter's loadListener
                // rather than back to this method.
                InterstitialAd.load(this.context, ((AdConfig) this.adConfig).adUnitId, request, ((ScarInterstitialAdapter) this.adState).loadListener);
                return;
            default:
                RewardedAd.load(this.context, ((AdConfig) this.adConfig).adUnitId, request, ((ScarRewardedAdapter) this.adState).loadListener);
                return;
        }
    }

    public ScarFullscreenAd(Context context, AdConfig adConfig, LoadInfo loadInfo, com.unity3d.scar.adapter.common.ic2ljr4_2 errorHandler, int adType) {
        // The superclass always receives 2 as its type, whatever adType is, so only the adType
        // field tells the two kinds apart.
        super(context, adConfig, loadInfo, errorHandler, 2);
        this.adType = adType;
    }

    @Override
    public final void show(Activity activity) {
        switch (this.adType) {
            case 0:
                Object interstitialAd = this.ad;
                // A null ad means no load has filled the ad field yet; instead of showing, an
                // error built from adConfig is passed to handleError.
                if (interstitialAd != null) {
                    ((InterstitialAd) interstitialAd).show(activity);
                    return;
                } else {
                    ((com.unity3d.scar.adapter.common.ic2ljr4_2) this.unityListener).handleError(com.unity3d.scar.adapter.common.tdp0_2.tdp0((AdConfig) this.adConfig));
                    return;
                }
            default:
                Object rewardedAd = this.ad;
                if (rewardedAd != null) {
                    ((RewardedAd) rewardedAd).show(activity, ((ScarRewardedAdapter) this.adState).showListener);
                    return;
                } else {
                    ((com.unity3d.scar.adapter.common.ic2ljr4_2) this.unityListener).handleError(com.unity3d.scar.adapter.common.tdp0_2.tdp0((AdConfig) this.adConfig));
                    return;
                }
        }
    }
}
