/*
 * Fans AppLovin MAX rewarded ad callbacks out to every registered listener whose soft reference is
 * still live, treating each as a RewardedAdController, under the lock on listeners. Load callbacks
 * match against loadRequestId and the rest against showRequestId. A reward is not paid out when
 * the SDK reports it: onUserRewarded only sets the matched controller's listening flag. onAdHidden
 * later reads that flag to decide whether callback.onRewarded runs before callback.onClosed.
 * onAdHidden also stores the current time as both the reward and the interstitial display time.
 */
package app.ads2

import ads.stats.AdEventStats
import ads.stats.RewardedAdController
import adutil.AdBundles
import app.analytics2.Analytics
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import java.lang.ref.SoftReference
import ads.RewardAdListener
import app.stats.AdRevenueReporter

/**
 * Implementing both listener interfaces lets this single object receive lifecycle, reward and
 * revenue callbacks.
 */
object RewardedAdDispatcher : MaxRewardedAdListener, MaxAdRevenueListener {

    // Ids that load and show callbacks are matched against
    @JvmField
    var loadRequestId: Int = 10000
    @JvmField
    var showRequestId: Int = 10000
    /**
     * Every callback skips cleared soft references, but they stay in the list.
     */
    @JvmField
    val listeners = ArrayList<SoftReference<RewardAdListener>>()

    /**
     * Every live controller is marked loaded whether or not it matches. Only the status true
     * rewarded_ad_preload event depends on the id matching loadRequestId.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = loadRequestId
                        AdBundles.fromAd(maxAd)
                        val controller = it as RewardedAdController
                        if (controller.matchesId(adId)) {
                            val params = Bundle()
                            params.putString("status", "true")
                            Analytics.logEvent(params, "rewarded_ad_preload")
                        }
                        controller.markLoaded(true)
                    }
            }
        }
        maxAd.networkName
    }

    /**
     * Unlike the interstitial dispatcher, a matched load failure also clears showing before it
     * logs status false and calls reportResult(false).
     */
    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = loadRequestId
                        AdBundles.fromError(null, maxError)
                        val controller = it as RewardedAdController
                        if (controller.matchesId(adId)) {
                            controller.showing = false
                            val params = Bundle()
                            params.putString("status", "false")
                            Analytics.logEvent(params, "rewarded_ad_preload")
                            controller.reportResult(false)
                        }
                    }
            }
        }
    }

    /**
     * Matching is left to the controller's onAdDisplayed, which receives showRequestId and the
     * ad's bundle.
     */
    override fun onAdDisplayed(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        val params = AdBundles.fromAd(maxAd)
                        (it as RewardedAdController).onAdDisplayed(adId, params)
                    }
            }
        }
    }

    /**
     * The matched controller leaves the showing state first, then gets reportResult(false).
     */
    override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        AdBundles.fromError(ad, maxError)
                        val controller = it as RewardedAdController
                        if (controller.matchesId(adId)) {
                            controller.showing = false
                            controller.reportResult(false)
                        }
                    }
            }
        }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        synchronized(listeners) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                iterator.next().get()?.apply {
                    val adId = showRequestId
                    AdBundles.fromAd(maxAd)
                    val controller = this as RewardedAdController
                    // Order matters for the matched controller. onRewarded fires first, and only
                    // if onUserRewarded set listening. Then listening is reset so the next show
                    // starts unrewarded, then onClosed runs, and finally finishShow. Example: a
                    // reward followed by a hide gives onRewarded then onClosed; a hide with no
                    // reward gives only onClosed.
                    if (controller.matchesId(adId)) {
                        controller.showing = false
                        if (controller.listening) {
                            controller.callback?.onRewarded()
                        }
                        controller.listening = false
                        controller.callback?.onClosed()
                        controller.finishShow()
                    }
                    // Remember when an ad was last shown
                    val rewardDisplayTime = System.currentTimeMillis()
                    AdEventStats.rewardDisplayTime = rewardDisplayTime
                    AdEventStats.store().putLong("reward_ad_display_time", rewardDisplayTime)
                    val interstitialDisplayTime = System.currentTimeMillis()
                    AdEventStats.interstitialDisplayTime = interstitialDisplayTime
                    AdEventStats.store().putLong("interstitial_display_time", interstitialDisplayTime)
                }
            }
        }
    }

    /**
     * A click is logged as rewarded_ad_press only for the matched controller, and only when its
     * scene is non-null.
     */
    override fun onAdClicked(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        AdBundles.fromAd(maxAd)
                        val controller = it as RewardedAdController
                        if (controller.matchesId(adId)) {
                            val cause = controller.scene
                            if (cause != null) {
                                val params = Bundle()
                                params.putString("cause_analysis", cause)
                                Analytics.logEvent(params, "rewarded_ad_press")
                            }
                        }
                    }
            }
        }
    }

    /**
     * Revenue for the matched controller counts a rewarded ad as shown and is reported tagged
     * REWARDED.
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        val params = AdBundles.fromAd(maxAd)
                        if ((it as RewardedAdController).matchesId(adId)) {
                            AdEventStats.onRewardAdShown()
                            AdRevenueReporter.reportAdRevenue(params, "REWARDED")
                        }
                    }
            }
        }
        maxAd.revenue
    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        val rewardParams = AdBundles.fromAd(maxAd)
        rewardParams.putString("label", maxReward.label)
        rewardParams.putInt("amount", maxReward.amount)

        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        val controller = it as RewardedAdController
                        // Only the matched controller is flagged, and the reward itself is
                        // delivered later in onAdHidden. When a scene is present, it is logged as
                        // rewarded_ad_receive.
                        if (controller.matchesId(adId)) {
                            controller.listening = true
                            val cause = controller.scene
                            if (cause != null) {
                                val params = Bundle()
                                params.putString("cause_analysis", cause)
                                Analytics.logEvent(params, "rewarded_ad_receive")
                            }
                        }
                    }
            }
        }
        maxReward.amount
    }
}
