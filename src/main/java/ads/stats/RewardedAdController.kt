package ads.stats

import android.os.Bundle
import ads.AdProvider
import ads.RewardAdListener
import app.analytics2.Analytics
import app.init.UiDispatcher
import app.resources.StringIds
import app.stats.AdRevenueReporter
import app.toast.ToastHelper
import fensaren.BundleFactory
import ads.AdCallback
import counters.AdIdCounter

class RewardedAdController : RewardAdListener {
    /**
     * destroyed and rewardShown are volatile so a write is seen at once by other threads.
     */
    @Volatile
    var destroyed: Boolean = false
    @Volatile
    var rewardShown: Boolean = false
    var scene: String? = null
    var paused: Boolean = false
    var retryPending: Boolean = false
    @JvmField
    var callback: AdCallback? = null
    var listening: Boolean = false
    /**
     * Each instance takes the next counter value; matchesId compares it so callbacks for other ads
     * are skipped.
     */
    val adId: Int = AdIdCounter.nextId++

    val retryTask: Runnable = Runnable { if (!destroyed) loadAd() }

    fun showForScene(cause: String) {
        this.scene = cause
        if (isRewardReady()) {
            // Set before showing, so the kind 0 observer records -1 and no resume interstitial
            // follows this ad.
            this.rewardShown = true
            try {
                AdProvider
                    .currentAdManager()
                    ?.showRewardAd(this.adId)
            } catch (_: Throwable) {
            }
            val b = Bundle()
            b.putString("status", "yes")
            b.putString("cause_analysis", cause)
            Analytics.logEventWithData(b, "rewarded_ad_activate")
        } else {
            // Not ready: tell the user and start a load so a later call can succeed.
            ToastHelper.showResource(StringIds.ad_not_loaded)
            this.loadAd()
            val b = Bundle()
            b.putString("status", "none")
            b.putString("cause_analysis", cause)
            Analytics.logEventWithData(b, "rewarded_ad_activate")
        }
    }

    fun loadAd() {
        if (this.destroyed) return
        // A direct load replaces any queued retry and clears retryPending.
        this.cancelRetry(true)
        try {
            AdProvider
                .currentAdManager()
                ?.loadRewardAd(this.adId)
        } catch (_: Throwable) {
        }
    }

    companion object {
        @JvmStatic
        fun isRewardReady(): Boolean {
            // A null manager or any provider error counts as not ready.
            return try {
                AdProvider
                    .currentAdManager()
                    ?.isRewardReady() == true
            } catch (_: Throwable) {
                return false
            }
        }
    }

    override fun onRewardDisplayed(adId: Int, data: Bundle) {
        if (this.matchesId(adId)) {
            this.rewardShown = true
            // A missing net_name is logged as an empty platform.
            val platform = data.getString("net_name")
            val scene = this.scene
            if (scene != null) {
                val event = BundleFactory.createBundle("cause_analysis", scene)
                event.putString("ad_platform", platform ?: "")
                Analytics.logEventWithData(event, "rewarded_ad_display")
            }

            this.scene?.let {
                val viewEvent = Bundle()
                viewEvent.putString("cause_analysis", it)
                Analytics.logEventWithData(viewEvent, "rewarded_ad_view")
            }

            AdRevenueReporter.adId = data.getString("ad_uid") ?: ""
            AdRevenueReporter.adType = "REWARDED"
            this.callback?.onRewardShown()
        }

        // Record the display time for both rewarded and interstitial ads
        val rewardDisplayTime = System.currentTimeMillis()
        // Runs for every adId, not only a matching one. Both times are kept in memory and in
        // storage.
        AdEventStats.rewardDisplayTime = rewardDisplayTime
        AdEventStats.store().putLong("reward_ad_display_time", rewardDisplayTime)
        val interstitialDisplayTime = System.currentTimeMillis()
        AdEventStats.interstitialDisplayTime = interstitialDisplayTime
        AdEventStats.store().putLong("interstitial_display_time", interstitialDisplayTime)
    }

    override fun matchesId(id: Int): Boolean = this.adId == id

    /**
     * Schedules a retry to load the reward ad.
     *
     * @param immediate If true, the retry is scheduled even while paused.
     */
    fun scheduleLoad(immediate: Boolean) {
        // If we're already ready, stop the request
        if (isRewardReady()) return
        // If we're destroyed, stop now
        if (this.destroyed) return

        // Set before the pause check so a paused controller still retries after p2mn0ns.
        this.retryPending = true

        // While paused, only a forced request schedules the retry
        if (!immediate && this.paused) return

        // Drop any pending retry before posting a new one
        this.cancelRetry(false)

        // With the old task removed, one call leaves one queued retry, run 2000 ms after the
        // latest call.
        val delay = 2000L // Retry delay in milliseconds
        UiDispatcher.postToUiDelayed(delay, this.retryTask)
    }

    /**
     * Cancels the retry task.
     *
     * @param resetFlag If true, sets `retryPending` to false.
     */
    fun cancelRetry(resetFlag: Boolean) {
        if (resetFlag) this.retryPending = false
        UiDispatcher.uiHandler.removeCallbacks(this.retryTask)
    }

    /** Set by the adapter's load callback for every live controller. */
    var loaded: Boolean = false

    fun markLoaded(value: Boolean) {
        loaded = value
    }

    @Volatile
    var showing: Boolean = false

    /** A failed load or show schedules a retry. */
    fun reportResult(success: Boolean) {
        if (!success) scheduleLoad(false)
    }

    fun onAdDisplayed(adId: Int, data: Bundle) = onRewardDisplayed(adId, data)

    /** The ad closed: the next one starts loading. */
    fun finishShow() {
        rewardShown = false
        loadAd()
    }
}
