// Stand-in for AppLovin MAX's MaxRewardedAd (com.applovin.mediation.ads), which is not served
// here: a load gives a placeholder ad (or "No Fill", see StandInAds), which shows once, grants its
// reward and closes at once. Only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private boolean ready;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Map<String, Object> localExtraParameters = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** One instance per ad unit, until it is destroyed. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        StandInAds.load(listener, adUnitId, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded placeholder once (see StandInAds); without a loaded ad, nothing. */
    public void showAd(Activity activity) {
        if (!ready) return;
        ready = false;
        StandInAds.show(listener, revenueListener, adUnitId);
    }

    public void destroy() {
        synchronized (MaxRewardedAd.class) {
            instances.remove(adUnitId);
        }
        listener = null;
        revenueListener = null;
    }
}
