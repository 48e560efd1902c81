/*
 * Fans AppLovin MAX interstitial callbacks out to every registered listener whose soft reference
 * is still live, and treats each one as an InterstitialAdManager. Load callbacks compare
 * loadRequestId with the manager through matchesId. Click and revenue callbacks compare
 * showRequestId the same way. Display and hide callbacks instead hand showRequestId to the
 * manager's own onAdDisplayed and onAdDismissed. Every callback holds the lock on listeners while
 * it iterates, so code that changes the list from another thread needs that same lock to avoid a
 * ConcurrentModificationException.
 */
package app.ads2

import ads.stats.AdEventStats
import ads.stats.InterstitialAdManager
import adutil.AdBundles
import app.analytics2.Analytics
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import java.lang.ref.SoftReference
import ads.InterstitialListener
import app.stats.AdRevenueReporter

object InterstitialAdDispatcher : MaxAdListener, MaxAdRevenueListener {

    // Ids that load and show callbacks are matched against
    @JvmField
    var loadRequestId: Int = 10000
    @JvmField
    var showRequestId: Int = 10000
    /**
     * Soft references let entries be cleared under memory pressure. Callbacks skip a cleared entry
     * because get() returns null, but nothing here removes it from the list.
     */
    @JvmField
    val listeners = ArrayList<SoftReference<InterstitialListener>>()

    /**
     * markLoaded(true) runs on every live manager, whether or not it matches. Only the status true
     * analytics event depends on the id matching loadRequestId.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = loadRequestId
                        AdBundles.fromAd(maxAd)
                        val manager = it as InterstitialAdManager
                        if (manager.matchesId(adId)) {
                            val params = Bundle()
                            params.putString("status", "true")
                            Analytics.logEvent(params, "interstitial_ad_load")
                        }
                        manager.markLoaded(true)
                    }
            }
        }
        maxAd.networkName
    }

    /**
     * Only the manager matching loadRequestId logs the status false load event and receives
     * reportResult(false). Other managers are left untouched, and no markLoaded call is made.
     */
    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = loadRequestId
                        AdBundles.fromError(null, maxError)
                        val manager = it as InterstitialAdManager
                        if (manager.matchesId(adId)) {
                            val params = Bundle()
                            params.putString("status", "false")
                            Analytics.logEvent(params, "interstitial_ad_load")
                            manager.reportResult(false)
                        }
                    }
            }
        }
        maxError.message
    }

    /**
     * The id check is left to the manager. Each live one gets showRequestId and the ad's bundle
     * and decides for itself whether the display is its own.
     */
    override fun onAdDisplayed(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        val params = AdBundles.fromAd(maxAd)
                        (it as InterstitialAdManager).onAdDisplayed(adId, params)
                    }
            }
        }
        maxAd.networkName
    }

    /**
     * showing is cleared first, so the flag is already false by the time the matched manager gets
     * reportResult(false).
     */
    override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        AdBundles.fromError(ad, maxError)
                        val manager = it as InterstitialAdManager
                        if (manager.matchesId(adId)) {
                            manager.showing = false
                            manager.reportResult(false)
                        }
                    }
            }
        }
        maxError.message
    }

    /**
     * As with display, the dismissal goes to every live manager with showRequestId and the bundle,
     * and onAdDismissed decides the match.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        val params = AdBundles.fromAd(maxAd)
                        (it as InterstitialAdManager).onAdDismissed(adId, params)
                    }
            }
        }
        maxAd.networkName
    }

    /**
     * A click is logged only for the manager matching showRequestId, and only when its sceneName
     * is non-null; that value is sent as cause_analysis.
     */
    override fun onAdClicked(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        AdBundles.fromAd(maxAd)
                        val manager = it as InterstitialAdManager
                        if (manager.matchesId(adId)) {
                            manager.sceneName?.let { scene ->
                                val params = Bundle()
                                params.putString("cause_analysis", scene)
                                Analytics.logEvent(params, "interstitial_ad_press")
                            }
                        }
                    }
            }
        }
        maxAd.networkName
    }

    /**
     * For the manager matching showRequestId, revenue counts an interstitial as shown in
     * AdEventStats and is reported to AdRevenueReporter tagged INTER, with the ad's bundle.
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        synchronized(listeners) {
            for (admobAdUtil in listeners) {
                admobAdUtil.get()
                    ?.let {
                        val adId = showRequestId
                        val params = AdBundles.fromAd(maxAd)
                        if ((it as InterstitialAdManager).matchesId(adId)) {
                            AdEventStats.onInterstitialShown()
                            AdRevenueReporter.reportAdRevenue(params, "INTER")
                        }
                    }
            }
        }
        maxAd.revenue
    }
}
