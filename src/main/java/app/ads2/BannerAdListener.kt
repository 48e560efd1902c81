/*
 * Receives AppLovin MAX banner callbacks in one shared object and turns them into analytics
 * events. Every callback except onAdLoaded does its work only while statsTracker is non-null, and
 * onAdLoaded passes the ad's bundle to loadedCallback whether or not statsTracker is set. Display
 * successes, display failures and load failures are counted in AdEventStats. Once its total
 * reaches 20, the three counts go out as one banner_stat event and are reset. Clicks and display
 * failures also log their own events, each throttled through its own timestamp field on
 * AdRevenueReporter, so the callback fields, counters and timestamps are shared by every banner
 * this object listens to.
 */
package app.ads2

import android.os.Bundle
import ads.stats.AdEventStats
import adutil.AdBundles
import app.analytics2.Analytics
import app.guide.debug.DebugLogger
import app.stats.AdRevenueReporter
import fensaren.BundleFactory
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

object BannerAdListener : MaxAdViewAdListener, MaxAdRevenueListener {

    /**
     * Only its null check matters here: it gates each callback except onAdLoaded, and the function
     * itself is never called in this object.
     */
    @JvmField
    var statsTracker: ((Boolean) -> Unit)? = null
    /**
     * Receives the ad's bundle on every successful load, independent of statsTracker.
     */
    @JvmField
    var loadedCallback: ((Bundle) -> Unit)? = null

    override fun onAdClicked(maxAd: MaxAd) {
        statsTracker?.run {
            // The net_name and dsp_name entries of this bundle are copied into the click event.
            val bundle = AdBundles.fromAd(maxAd)
            // at most one click event every two seconds
            if (AdRevenueReporter.bannerRevenueAccumulated <= 0L ||
                Math.abs(System.currentTimeMillis() - AdRevenueReporter.bannerRevenueAccumulated) > 2000) {
                // Stores the current time before logging, so a later click within 2000 ms is
                // dropped: last event at 10,000 and a click at 11,500 gives a gap of 1,500 and is
                // skipped, while a click at 12,001 is logged. A value of 0 or less counts as no
                // earlier click.
                AdRevenueReporter.bannerRevenueAccumulated = System.currentTimeMillis()
                Analytics.logEventWithData(
                    Bundle().apply {
                        putString("ad_net", bundle.getString("net_name"))
                        // A null or blank dsp_name is sent as "empty".
                        putString("dsp", bundle.getString("dsp_name")?.takeIf { it.isNotBlank() } ?: "empty")
                    },
                    "banner_click"
                )
            }
        }
        maxAd.networkName
    }

    override fun onAdCollapsed(maxAd: MaxAd) {
        statsTracker?.run { AdBundles.fromAd(maxAd) }
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        statsTracker?.run {
            val bundle = AdBundles.fromError(maxAd, maxError)

            // The count goes up before the threshold check, so this failure is included in any
            // banner_stat sent just below.
            AdEventStats.setBannerDisplayFailCount(AdEventStats.getBannerDisplayFailCount() + 1)
            // requests_num is taken from this total.
            if(AdEventStats.getTotalBannerEvents() >= 20) {
                Analytics.logEventWithData(Bundle().apply {
                    putInt("requests_num", AdEventStats.getTotalBannerEvents())
                    putInt("impressions_num", AdEventStats.getBannerDisplaySuccessCount())
                    putInt("load_failure_num", AdEventStats.getBannerLoadFailCount())
                    putInt("show_failure_num", AdEventStats.getBannerDisplayFailCount())
                }, "banner_stat")
                // The counters are cleared only after the event is built, so the sent numbers are
                // the ones from before the reset.
                AdEventStats.setBannerDisplaySuccessCount(0)
                AdEventStats.setBannerDisplayFailCount(0)
                AdEventStats.setBannerLoadFailCount(0)
            }
            DebugLogger.showDebugComponent()
            // at most one display failure event every two seconds
            if (AdRevenueReporter.bannerAccumulateCount <= 0L || Math.abs(System.currentTimeMillis() - AdRevenueReporter.bannerAccumulateCount) > 2000) {
                AdRevenueReporter.bannerAccumulateCount = System.currentTimeMillis()
                Analytics.logEventWithData(
                    BundleFactory.createBundle("status", "failed").apply {
                        putString("ad_net", bundle.getString("net_name"))
                        putString("dsp", bundle.getString("dsp_name")?.takeIf { it.isNotBlank() } ?: "empty")
                    },
                    "banner_display"
                )
            }
        }
        maxAd.networkName
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        statsTracker?.run {
            val bundle = AdBundles.fromAd(maxAd)
            // 统计
            AdEventStats.setBannerDisplaySuccessCount(AdEventStats.getBannerDisplaySuccessCount() + 1)
            // Same threshold, flush and reset as for display failures, here counting a success.
            if(AdEventStats.getTotalBannerEvents() >= 20) {
                Analytics.logEventWithData(Bundle().apply {
                    putInt("requests_num", AdEventStats.getTotalBannerEvents())
                    putInt("impressions_num", AdEventStats.getBannerDisplaySuccessCount())
                    putInt("load_failure_num", AdEventStats.getBannerLoadFailCount())
                    putInt("show_failure_num", AdEventStats.getBannerDisplayFailCount())
                }, "banner_stat")
                AdEventStats.setBannerDisplaySuccessCount(0)
                AdEventStats.setBannerDisplayFailCount(0)
                AdEventStats.setBannerLoadFailCount(0)
            }
            DebugLogger.showDebugComponent()
        }
        maxAd.networkName
    }

    override fun onAdExpanded(maxAd: MaxAd) {
        statsTracker?.run { AdBundles.fromAd(maxAd) }
        maxAd.networkName
    }

    override fun onAdHidden(maxAd: MaxAd) {
        statsTracker?.run { Bundle() }
        maxAd.networkName
    }

    override fun onAdLoadFailed(id: String, error: MaxError) {
        statsTracker?.run {
            Bundle()
            // 统计
            AdEventStats.setBannerLoadFailCount(AdEventStats.getBannerLoadFailCount() + 1)
            // Same flush as the other two counters; a load failure has no MaxAd, so it gets no
            // per-event log.
            if(AdEventStats.getTotalBannerEvents() >= 20) {
                Analytics.logEventWithData(Bundle().apply {
                    putInt("requests_num", AdEventStats.getTotalBannerEvents())
                    putInt("impressions_num", AdEventStats.getBannerDisplaySuccessCount())
                    putInt("load_failure_num", AdEventStats.getBannerLoadFailCount())
                    putInt("show_failure_num", AdEventStats.getBannerDisplayFailCount())
                }, "banner_stat")
                AdEventStats.setBannerDisplaySuccessCount(0)
                AdEventStats.setBannerDisplayFailCount(0)
                AdEventStats.setBannerLoadFailCount(0)
            }
            DebugLogger.showDebugComponent()
        }
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        val bundle = AdBundles.fromAd(maxAd)
        // Runs even when statsTracker is null.
        loadedCallback?.invoke(bundle)
        maxAd.networkName
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Revenue is reported with the "BANNER" format tag.
        statsTracker?.run { AdRevenueReporter.reportAdRevenue(AdBundles.fromAd(maxAd), "BANNER") }
    }
}
