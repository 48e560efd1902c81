/*
 * Adapts the BaseAdAdapter contract onto a single MaxMediationAdapter. Initialisation, lifecycle,
 * user id, debugger, interstitial, rewarded and banner calls are passed to it with their arguments
 * unchanged. When the adapter is built, the delegate gets its own AdLoadState and AdsStateTracker.
 * Consent and the advertising id skip the delegate and go straight to AppLovin privacy settings
 * and the Google advertising id client.
 */
package com.renleria.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import app.ads2.MaxMediationAdapter
import app.firestore.AppContextHolder
import ads.AdConfig
import ads.BannerListener
import ads.BaseAdAdapter
import ads.InterstitialListener
import ads.RewardAdListener
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import tracker.AdsStateTracker
import loader.AdLoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep

class AdsGooglePlay : BaseAdAdapter() {
    /**
     * This instance is created once per adapter, and every call passed on below reaches the same
     * instance, so its load state and tracker last across repeated loads.
     */
    private val appLovinImpl = MaxMediationAdapter().apply {
        loadState = AdLoadState()
        interstitialLoader = AdsStateTracker()
    }

    fun setParams(params: Map<String, Any>) {
    }

    override fun init(context: Context, config: AdConfig) {
        // The base class is initialised before the delegate sees the same context and config.
        super.init(context, config)
        appLovinImpl.init(context, config)
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
        appLovinImpl.attachLifecycle(lifecycle)
    }

    override fun setUserIdentifier(userIdentifier: String) {
        appLovinImpl.setUserIdentifier(userIdentifier)
    }

    fun setHasUserConsent(context: Context, hasConsent: Boolean) {
        // The application context is used instead of the given one, so no Activity reference is
        // handed to the privacy settings.
        AppLovinPrivacySettings.setHasUserConsent(hasConsent, context.applicationContext)
    }

    override fun showMediationDebugger(context: Context) {
        appLovinImpl.showMediationDebugger(context)
    }

    ///////////
    //Interstitial
    override fun loadInterstitial(retry: Int) {
        appLovinImpl.loadInterstitial(retry)
    }

    override fun showInterstitial(placementName: Int): Boolean {
        return appLovinImpl.showInterstitial(placementName)
    }

    override fun addInterstitialListener(listener: InterstitialListener) {
        appLovinImpl.addInterstitialListener(listener)
    }

    override fun removeInterstitialListener(listener: InterstitialListener) {
        appLovinImpl.removeInterstitialListener(listener)
    }

    override fun isInterstitialReady(): Boolean {
        return appLovinImpl.isInterstitialReady()
    }

    fun destroyInterstitial() {
        appLovinImpl.destroyInterstitial()
    }

    /////////////
    //Reward
    override fun loadRewardAd(retry: Int) {
        appLovinImpl.loadRewardAd(retry)
    }

    override fun showRewardAd(placementName: Int): Boolean {
        return appLovinImpl.showRewardAd(placementName)
    }

    override fun addRewardAdListener(listener: RewardAdListener) {
        appLovinImpl.addRewardAdListener(listener)
    }

    override fun removeRewardAdListener(listener: RewardAdListener) {
        appLovinImpl.removeRewardAdListener(listener)
    }

    override fun isRewardReady(): Boolean {
        return appLovinImpl.isRewardReady()
    }

    fun destroyReward() {
        appLovinImpl.destroyReward()
    }

    /////////////
    //Banner
    override fun showBanner(bannerContainer: FrameLayout, listener: BannerListener) {
        appLovinImpl.showBanner(bannerContainer, listener)
    }

    override fun hideBanner() {
        appLovinImpl.hideBanner()
    }

    override suspend fun getAdsId(): String {
        val context = AppContextHolder.appContext
        // getAdvertisingIdInfo is a blocking call, so it runs on the IO dispatcher while the
        // caller suspends until it returns.
        return withContext(Dispatchers.IO) {
            // orEmpty turns a null id into an empty string, so the function never returns null.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
        }
    }
}
