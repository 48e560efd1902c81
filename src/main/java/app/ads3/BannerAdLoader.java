/*
 * Loads a banner ad into a container view. load returns without doing anything unless both
 * container and adView have been assigned. It then attaches the ad view, sets its size, ad unit id
 * and listener, and requests the ad. The listener comes from adState, which must be a
 * ScarBannerAdapter or the cast fails.
 */
package app.ads3;

import android.content.Context;

import ads.AnimationCallbacks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

import scar.AdConfig;

public final class BannerAdLoader extends AnimationCallbacks {
    public AdView adView;
    public BannerView container;
    public int height;
    public int width;

    public BannerAdLoader(Context context, AdConfig adConfig, Object loadInfo, com.unity3d.scar.adapter.common.ic2ljr4_2 errorHandler, int type) {
        super(context, adConfig, loadInfo, errorHandler, type);
    }

    @Override
    public final void load(AdRequest request) {
        if (this.container == null || this.adView == null) {
            return;
        }
        this.container.addView(this.adView);
        // The size is built from the width and height fields as they stand at call time, so set
        // them before calling load.
        this.adView.setAdSize(new AdSize(this.width, this.height));
        this.adView.setAdUnitId(((AdConfig) this.adConfig).adUnitId);
        this.adView.setAdListener(((ScarBannerAdapter) this.adState).adListener);
        this.adView.loadAd(request);
    }
}
