package app.ads2;

/**
 * Fullscreen ad state holder
 */
public final class FullscreenAd extends AdBase {
    /**
     * The MaxInterstitialAd or MaxRewardedAd, null until assigned; only the destroyed flag inherited from AdBase is volatile.
     */
    public Object fullscreenAd;
}
