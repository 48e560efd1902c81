// Part of the AppLovin MAX stand-ins (com.applovin.mediation.ads), not an SDK class: the no-fill
// answer that every load of the stand-in ads gets, delivered later on the main thread as the SDK
// delivers its callbacks.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class NoFill implements MaxError {
    static final NoFill INSTANCE = new NoFill();

    private NoFill() {
    }

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    /** Tells listener, on the main thread, that nothing was loaded for adUnitId. */
    static void report(MaxAdListener listener, String adUnitId) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, INSTANCE));
    }
}
