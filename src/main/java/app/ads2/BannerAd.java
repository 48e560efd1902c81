package app.ads2;

import com.applovin.mediation.ads.MaxAdView;

/**
 * Banner ad state holder
 */
public final class BannerAd extends AdBase {
    public MaxAdView adView;
    /**
     * A plain field, unlike destroyed, so it has no cross-thread visibility guarantee.
     */
    public boolean loaded;
}
