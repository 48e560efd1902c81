/*
 * Abstract base for ad adapters, where init stores the context and config and every other
 * operation defaults to doing nothing, returning false from show and ready checks, or giving an
 * empty id. A subclass therefore overrides only the ad formats it supports, and the rest stay
 * harmless calls.
 */
package ads

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import ads.stats.DefaultAdListener

abstract class BaseAdAdapter {
    var config = AdConfig()
    var context: Context? = null

    /**
     * Until this runs, context is null and config is a default AdConfig, so overrides that read
     * either should call super first.
     */
    open fun init(context: Context, config: AdConfig) {
        this.context = context
        this.config = config
    }

    open fun showBanner(bannerContainer: FrameLayout, listener: BannerListener = DefaultAdListener.INSTANCE){}
    open fun hideBanner() {}
    open fun updateBannerBackground(bgColoR: Int){}
    open fun showInterstitial(placement: Int): Boolean = false
    open fun loadInterstitial(placement: Int) {}
    open fun addInterstitialListener(listener: InterstitialListener) {}
    open fun removeInterstitialListener(listener: InterstitialListener) {}
    open fun isInterstitialReady(): Boolean = false
    open fun loadRewardAd(placement: Int) {}
    open fun showRewardAd(placement: Int): Boolean = false
    open fun addRewardAdListener(listener: RewardAdListener) {}
    open fun removeRewardAdListener(listener: RewardAdListener) {}
    open fun isRewardReady(): Boolean = false
    open suspend fun getAdsId(): String = ""
    open fun showMediationDebugger(context: Context) {}
    open fun setUserIdentifier(userIdentifier: String) {}
    open fun attachLifecycle(lifecycle: Lifecycle) {}
}
