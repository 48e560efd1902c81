// Stand-in for AppLovin MAX's MaxInterstitialAd (com.applovin.mediation.ads), which is not served
// here: a load gives a placeholder ad (or "No Fill", see StandInAds), which shows once and closes at
// once. Only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.HashMap;
import java.util.Map;

public class MaxInterstitialAd {
    private final String adUnitId;
    private boolean ready;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        if (destroyed) return;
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
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
