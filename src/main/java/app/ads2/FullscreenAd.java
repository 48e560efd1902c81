package app.ads2;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

/**
 * Fullscreen ad state holder
 */
public final class FullscreenAd extends AdBase {
    /**
     * Null until assigned; only the destroyed flag inherited from AdBase is volatile.
     */
    public MaxFullscreenAdImpl.b fullscreenAd;
}
