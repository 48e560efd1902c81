/*
 * Drives one interstitial ad slot. show() checks newbie thresholds and the gap since the last
 * interstitial and rewarded ad, then either asks the adapter to display or starts a load.
 * Callbacks carry an ad id, and only ids matching instanceId change this manager's display state,
 * log analytics, notify listener or reload. Loads can be deferred by two seconds through
 * loadRunnable on the UI handler, and pendingLoad records that a load was wanted.
 */
package ads.stats

import android.os.Bundle

import ads.AdProvider
import ads.InterstitialListener
import app.ads.callback.AdShowCallback
import app.analytics2.Analytics
import counters.AdIdCounter
import app.firestore.AppContextHolder
import app.init.UiDispatcher
import app.info.RuntimeState
import app.jigsaw.stats.GameStats
import app.stats.AdRevenueReporter
import fensaren.BundleFactory

import kotlin.math.abs

class InterstitialAdManager : InterstitialListener {
    @Volatile
    var isDisplaying: Boolean = false

    @Volatile
    var isLoadBlocked: Boolean = false

    var sceneName: String? = null
    var pendingLoad: Boolean = false
    var lastDisplayTime: Long = 0L
    @JvmField
    var listener: AdShowCallback? = null

    @Volatile
    var isLoading: Boolean = false

    /**
     * Each manager takes the next id from the shared counter; that id goes to loadInterstitial and
     * showInterstitial and is what matchesId compares.
     */
    val instanceId: Int = AdIdCounter.nextId++
    val loadRunnable: Runnable = Runnable { loadAd() }

    fun onAdFinished(adId: Int, extras: Bundle) {
        if (matchesId(adId)) {
            isDisplaying = false
            // With no recorded display time, the measured time becomes about zero instead of the
            // whole time since the epoch.
            if (lastDisplayTime <= 0L) {
                lastDisplayTime = System.currentTimeMillis()
            }
            // Example: displayed at 10000 ms and finished at 12500 ms gives 2500 ms, logged as 2
            // because integer division drops the rest.
            val displayTime = abs(System.currentTimeMillis() - lastDisplayTime)
            val platform = extras.getString("net_name")
            val scene = sceneName
            // Reported in whole seconds.
            val timeBucket = displayTime / 1000L
            if (scene != null) {
                val params = BundleFactory.createBundle("cause_analysis", scene)
                params.putLong("time", timeBucket)
                params.putString("ad_platform", platform ?: "")
                Analytics.logEvent(params, "interstitial_ad_finish")
            }
            listener?.onClosed()
            // Starts the next load right after the close so a later show can find an ad ready;
            // loadAd returns at once while isLoading is set.
            loadAd()
        }
        // The finish time of any interstitial counts for the display interval.
        val finishTime = System.currentTimeMillis()
        AdEventStats.interstitialDisplayTime = finishTime
        AdEventStats.store().putLong("interstitial_display_time", finishTime)
    }

    fun matchesId(adId: Int): Boolean = instanceId == adId

    fun onAdDisplayed(adId: Int, extras: Bundle) {
        if (!matchesId(adId)) return

        isDisplaying = true
        val displayTime = System.currentTimeMillis()
        lastDisplayTime = displayTime

        // Persisted for the minimum interval between interstitials.
        AdEventStats.interstitialDisplayTime = displayTime
        AdEventStats.store().putLong("interstitial_display_time", displayTime)

        val platform = extras.getString("net_name")
        val scene = sceneName
        if (scene != null) {
            val params = BundleFactory.createBundle("cause_analysis", scene)
            params.putString("ad_platform", platform ?: "")
            Analytics.logEvent(params, "interstitial_ad_display")
        }

        AdRevenueReporter.adId = extras.getString("ad_uid") ?: ""
        AdRevenueReporter.adType = "INTER"
        listener?.onShown()
    }

    /** Schedules a delayed load unless an ad is ready or already loading. */
    fun scheduleLoad(force: Boolean) {
        val interstitialReady = try {
            AdProvider.adapter()?.isInterstitialReady() ?: false
        } catch (e: Throwable) {
            false
        }
        if (interstitialReady) return
        if (isLoading) return
        // pendingLoad is set even when loading is blocked, so the wish to load is kept; only force
        // gets past isLoadBlocked.
        pendingLoad = true
        if (!force && isLoadBlocked) return
        // Removes any earlier posting so at most one delayed load of this runnable is queued,
        // while leaving pendingLoad true.
        cancelScheduledLoad(false)
        UiDispatcher.postToUiDelayed(2000L, loadRunnable)
    }

    fun show(sceneName: String) {
        val playedCount = GameStats.playedCount()
        val runState = RuntimeState.getRunningInfo()
        val runTime = abs(System.currentTimeMillis() - runState.installTime)
        var canShow = false
        // Allowed after enough plays or run time, outside the interstitial interval
        // and not within 90 seconds of a rewarded ad.
        if (playedCount > AppContextHolder.interstitialAdNewbieLevel || runTime >= AppContextHolder.interstitialAdNewbieTime * 1000L) {
            val now = System.currentTimeMillis()
            // -1 means not yet read; the stored value fills it once. With nothing stored it
            // becomes 0, so the wait check passes.
            if (AdEventStats.interstitialDisplayTime == -1L) {
                AdEventStats.interstitialDisplayTime =
                    AdEventStats.store().getLong("interstitial_display_time", 0L)
            }
            if (abs(now - AdEventStats.interstitialDisplayTime) >= AppContextHolder.interstitialAdWaitTime * 1000L) {
                if (AdEventStats.rewardDisplayTime == -1L) {
                    AdEventStats.rewardDisplayTime =
                        AdEventStats.store().getLong("reward_ad_display_time", 0L)
                }
                val rewardDisplayTime = AdEventStats.rewardDisplayTime
                // Example: a rewarded ad shown 60000 ms ago is under 90000, so canShow stays
                // false; a stored 0 means none was shown and allows the interstitial.
                canShow = !(rewardDisplayTime > 0L &&
                    abs(System.currentTimeMillis() - rewardDisplayTime) < 90000L)
            }
        }
        if (!canShow) return

        // Kept so the display and finish callbacks can log this scene.
        this.sceneName = sceneName
        val interstitialReady = try {
            AdProvider.adapter()?.isInterstitialReady() ?: false
        } catch (e: Throwable) {
            false
        }
        if (interstitialReady) {
            // Set before the adapter reports a display, so showing reads true at once.
            isDisplaying = true
            try {
                AdProvider.adapter()?.showInterstitial(instanceId)
            } catch (e: Throwable) {
            }
            val bundle = Bundle()
            bundle.putString("status", "yes")
            bundle.putString("cause_analysis", sceneName)
            Analytics.logEvent(bundle, "interstitial_ad_activate")
        } else {
            // No ad is ready: nothing is shown this time, a load is started and the attempt is
            // logged with status none.
            loadAd()
            val bundle = Bundle()
            bundle.putString("status", "none")
            bundle.putString("cause_analysis", sceneName)
            Analytics.logEvent(bundle, "interstitial_ad_activate")
        }
    }

    fun loadAd() {
        if (isLoading) return
        // A direct load replaces any queued delayed load and clears pendingLoad.
        cancelScheduledLoad(true)
        try {
            AdProvider.adapter()?.loadInterstitial(instanceId)
        } catch (e: Throwable) {
        }
    }

    fun cancelScheduledLoad(resetPending: Boolean) {
        if (resetPending) {
            pendingLoad = false
        }
        // loadRunnable is one instance per manager, so this removes exactly the postings made by
        // scheduleLoad.
        UiDispatcher.uiHandler.removeCallbacks(loadRunnable)
    }

    /** Set by the adapter's load callback for every live manager. */
    var loaded: Boolean = false

    fun markLoaded(value: Boolean) {
        loaded = value
    }

    /** A failed load or show schedules another load. */
    fun reportResult(success: Boolean) {
        if (!success) scheduleLoad(false)
    }

    var showing: Boolean
        get() = isDisplaying
        set(value) {
            isDisplaying = value
        }

    /**
     * A dismissal is handled exactly like a finish.
     */
    fun onAdDismissed(adId: Int, extras: Bundle) = onAdFinished(adId, extras)
}
