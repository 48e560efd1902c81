package ads.stats;

import ads.BannerListener;

/** Shared stateless {@link BannerListener} instance. */
public final class DefaultAdListener implements BannerListener {
    /**
     * Reuse this single instance instead of creating new listeners.
     */
    public static final DefaultAdListener INSTANCE = new DefaultAdListener();
}
