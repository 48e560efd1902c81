/*
 * Defers one of two static LevelPlayNativeAd calls on a native ad and its AdInfo until run, so the
 * work can be posted to a thread or handler; actionType picks which call is made.
 */
package ads.nativead.runner;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class AdActionRunnable implements Runnable {
    public final int actionType;
    public final AdInfo adInfo;
    public final LevelPlayNativeAd ad;

    public AdActionRunnable(LevelPlayNativeAd ad, AdInfo adInfo, int actionType) {
        this.actionType = actionType;
        this.ad = ad;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // Only type 0 picks the first call; every other value, negatives included, falls through
        // to the second.
        switch (actionType) {
            case 0:
                LevelPlayNativeAd.ic2ljr4(ad, adInfo);
                break;
            default:
                LevelPlayNativeAd.idq2(ad, adInfo);
                break;
        }
    }
}
