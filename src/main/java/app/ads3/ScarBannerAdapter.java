/*
 * Pairs a banner ad handler with its BannerAdLoader and owns the BannerEvents listener that
 * BannerAdLoader.load attaches to the ad view.
 */
package app.ads3;

import ads.AdState;
import ads.BannerEvents;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerAdapter extends AdState {
    /**
     * Created once for each adapter, so every load through it reuses this same listener object.
     */
    public final BannerEvents adListener = new BannerEvents(this, 2);
    public final BannerAdLoader adapter;
    public final ScarBannerAdHandler handler;

    public ScarBannerAdapter(ScarBannerAdHandler scarBannerAdHandler, BannerAdLoader bannerAdLoader) {
        this.handler = scarBannerAdHandler;
        this.adapter = bannerAdLoader;
    }
}
