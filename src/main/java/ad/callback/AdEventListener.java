/*
 * Receives an ad's lifecycle events: load, load failure, opening, errors, clicks, impression,
 * video completion and closing, each with the affected ad.
 */
package ad.callback;

import ad.LoadedAd;

public interface AdEventListener {

    void onAdLoaded(LoadedAd baseAd);

    void onAdFailedToLoad(LoadedAd baseAd);

    void onAdOpen(LoadedAd baseAd);

    void onAdError(LoadedAd baseAd);

    void onAdClicked(LoadedAd baseAd);

    void onAdClosed(LoadedAd baseAd);

    void onImpressionFired(LoadedAd baseAd);

    void onVideoCompleted(LoadedAd baseAd);
}
