/*
 * Ties the Amazon and AppLovin ad SDKs to a host lifecycle. On create it registers Amazon against
 * the current live activity, then applies AppLovin settings and starts AppLovin with the adapter's
 * key and policy URLs. On destroy it tears down all three cached ads through the adapter and
 * clears the loading flags. The adapter's loadState and config are read here, so they must be set
 * before the lifecycle reaches create.
 */
package app.ads2

import android.net.Uri

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

import app.firestore.AppContextHolder

/** 适配器生命周期回调 */
class AdLifecycleObserver(private val adapter: MaxMediationAdapter) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        val adapterConfig = adapter.loadState
        val current = AppContextHolder.currentActivity
        // A missing, finishing or destroyed activity only skips the Amazon registration; the
        // AppLovin setup below still runs.
        val registrationActivity = if (current == null || current.isFinishing || current.isDestroyed) null else current
        if (registrationActivity != null) {
            AdRegistration.getInstance(adapterConfig.getConfig().amazonAdId, registrationActivity)
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        }
        // With no context yet, AppLovin is neither configured nor initialised, even if Amazon was
        // registered above.
        val sdkContext = adapter.context ?: return
        val sdkConfig = adapter.config
        val gdprPolicyUrl = sdkConfig.privacyPolicyUrl
        val userAgreementUrl = sdkConfig.termsUrl
        val initConfig = AppLovinSdkInitializationConfiguration
            .builder(sdkConfig.sdkKey, sdkContext)
            .setMediationProvider("max")
            .build()
        // Mute and the terms and privacy flow are applied before initialize is called.
        val settings = AppLovinSdk.getInstance(sdkContext).settings
        settings.isMuted = false
        settings.termsAndPrivacyPolicyFlowSettings.let { setting ->
            setting.isEnabled = true
            setting.privacyPolicyUri = Uri.parse(gdprPolicyUrl)
            setting.termsOfServiceUri = Uri.parse(userAgreementUrl)
        }
        // The completion callback is empty, so nothing here waits on or reacts to the end of
        // initialisation.
        AppLovinSdk.getInstance(sdkContext).initialize(initConfig) { }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        adapter.destroyReward()
        adapter.destroyInterstitial()
        adapter.destroyBanner()
        // Both flags end up false, so the next load starts with a fresh Amazon bid.
        with(adapter.loadState) {
            interstitialLoading = false
            rewardLoading = false
        }
    }
}
