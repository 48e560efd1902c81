// Part of the AppLovin MAX stand-ins (com.applovin.mediation.ads), not an SDK class: what a load
// and a show of the stand-in fullscreen ads deliver. A load succeeds while fill is on (the default;
// a test may turn it off, and every load then reports "No Fill"). Showing is a plain placeholder
// that is displayed and closed at once: the callbacks the app listens for come in the SDK's order
// (displayed, rewarded for a rewarded ad, revenue, hidden), each posted to the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class StandInAds {
    /** Whether loads succeed. */
    public static boolean fill = true;

    private StandInAds() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Tells listener, on the main thread, whether an ad was loaded for adUnitId. */
    static void load(MaxAdListener listener, String adUnitId, Runnable onLoaded) {
        boolean filled = fill;
        post(() -> {
            if (filled) onLoaded.run();
            if (listener == null) return;
            if (filled) listener.onAdLoaded(new Ad(adUnitId));
            else listener.onAdLoadFailed(adUnitId, NO_FILL);
        });
    }

    /** Shows the placeholder: displayed, then the reward (rewarded ads), revenue, hidden. */
    static void show(MaxAdListener listener, MaxAdRevenueListener revenueListener, String adUnitId) {
        MaxAd ad = new Ad(adUnitId);
        post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, REWARD);
            }
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    static final MaxError NO_FILL = new MaxError() {
        @Override
        public int getCode() {
            return 204;
        }

        @Override
        public String getMessage() {
            return "No Fill";
        }
    };

    private static final MaxReward REWARD = new MaxReward() {
        @Override
        public String getLabel() {
            return "";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private static final class Ad implements MaxAd {
        private final String adUnitId;

        Ad(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public String getNetworkName() {
            return "stand-in";
        }

        @Override
        public String getDspName() {
            return null;
        }

        /** What one impression of the placeholder earns, in dollars. */
        @Override
        public double getRevenue() {
            return 0.001;
        }
    }
}
