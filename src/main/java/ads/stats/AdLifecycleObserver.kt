/*
 * Acts in one of three roles picked by kind, each reacting to the same lifecycle events. A kind 0
 * observer, registered on the host Lifecycle, builds an InterstitialAdManager and a
 * RewardedAdController in onCreate, adds kind 1 and kind 2 observers for them to that Lifecycle
 * and stores both in LifecycleScopedTrackers. It writes the pause time into lastSyncTime on
 * onPause and reads it in onResume to decide on a resume interstitial. The other kinds attach and
 * detach their target's listener on create and destroy, and block or restart pending loads on
 * pause and resume.
 */
package ads.stats

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ads.AdProvider
import app.firestore.AppContextHolder
import app.init.UiDispatcher
import app.storage.CommonCategory

// kind 0 watches the host lifecycle, kind 1 an InterstitialAdManager, any other kind a RewardedAdController.
class AdLifecycleObserver : DefaultLifecycleObserver {
    /**
     * Chooses the branch in every callback; any value other than 0 or 1 takes the rewarded branch.
     */
    val kind: Int
    /**
     * Each branch casts this to the type its kind expects, so a kind paired with a target of
     * another type throws ClassCastException.
     */
    val target: Any?

    constructor(owner: Any?, kind: Int) {
        this.target = owner
        this.kind = kind
    }

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val manager = InterstitialAdManager()
                val lifecycle = target as Lifecycle?
                lifecycle?.addObserver(AdLifecycleObserver(manager, 1))
                LifecycleScopedTrackers.pauseObserver = manager
                val rc = RewardedAdController()
                lifecycle?.addObserver(AdLifecycleObserver(rc, 2))
                LifecycleScopedTrackers.resumeObserver = rc
                // Task 1 of app.tasks2.BackgroundTask (left out: its other tasks need ad and
                // analytics SDK internals): hands the stored af_user_id to the ad adapter.
                UiDispatcher.postToUiDelayed(1000L, Runnable {
                    // Runs one second later on the UI thread; it returns without a call when no id
                    // is stored, and any Throwable from the adapter is dropped.
                    val userId = CommonCategory.COMMON.getString("af_user_id", null) ?: return@Runnable
                    try {
                        AdProvider.getAdManager()?.setUserIdentifier(userId)
                    } catch (t: Throwable) {
                    }
                })
                // -1 means no pause time is recorded, so onResume cannot show a resume ad yet.
                LifecycleScopedTrackers.lastSyncTime = -1L
            }
            1 -> {
                val m = target as InterstitialAdManager
                m.isLoading = false
                try {
                    AdProvider.currentAdManager()?.addInterstitialListener(m)
                } catch (_: Throwable) {
                }
            }
            else -> {
                val b = target as RewardedAdController
                // Clearing this lets loadAd, scheduleLoad and retryTask act again for this
                // controller.
                b.destroyed = false
                try {
                    AdProvider.currentAdManager()?.addRewardAdListener(b)
                } catch (_: Throwable) {
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // Example: with a wait time of 30 the limit is 30000 ms, so pausing at t and
                // resuming at t+45000 shows the ad. The > 0 check skips the -1 marker, and
                // Math.abs keeps a clock set backwards from blocking the show.
                if (AppContextHolder.interstitialAdResumeTrigger && LifecycleScopedTrackers.lastSyncTime > 0L &&
                    Math.abs(System.currentTimeMillis() - LifecycleScopedTrackers.lastSyncTime) >=
                    AppContextHolder.interstitialAdResumeWaitTime * 1000L
                ) {
                    LifecycleScopedTrackers.getPauseObserver()?.show("resume_paint")
                }
                // Resetting means a later resume with no new pause cannot reuse an old pause time.
                LifecycleScopedTrackers.lastSyncTime = -1L
            }
            1 -> {
                val m = target as InterstitialAdManager
                m.isLoadBlocked = false
                m.apply {
                    if (pendingLoad) scheduleLoad(false)
                }
            }
            else -> {
                val b = target as RewardedAdController
                b.paused = false
                // paused must be cleared first, because scheduleLoad(false) returns early while
                // paused is true.
                if (b.retryPending) b.scheduleLoad(false)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // When either ad is on screen, -1 is stored so that returning from the ad does not
                // count as an away time and show another resume ad.
                val lastPauseTime = if (LifecycleScopedTrackers.getPauseObserver()?.isDisplaying == true ||
                    LifecycleScopedTrackers.getResumeObserver()?.rewardShown == true
                ) -1L else System.currentTimeMillis()
                LifecycleScopedTrackers.lastSyncTime = lastPauseTime
            }
            1 -> {
                val m = target as InterstitialAdManager
                m.isLoadBlocked = true
                m.cancelScheduledLoad(false)
            }
            else -> {
                val b = target as RewardedAdController
                b.paused = true
                // false keeps retryPending, so onResume reschedules the load once paused is
                // cleared.
                b.cancelRetry(false)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // Drops the static references so the trackers stop holding both ad objects after
                // onDestroy.
                LifecycleScopedTrackers.lastSyncTime = -1L
                LifecycleScopedTrackers.pauseObserver = null
                LifecycleScopedTrackers.resumeObserver = null
            }
            1 -> {
                val m = target as InterstitialAdManager
                m.isLoading = true
                m.also { mgr ->
                    mgr.cancelScheduledLoad(true)
                    try {
                        AdProvider.currentAdManager()?.removeInterstitialListener(mgr)
                    } catch (_: Throwable) {
                    }
                }
            }
            else -> {
                val b = target as RewardedAdController
                // With destroyed set, loadAd and scheduleLoad return at once, and a retryTask that
                // has already been posted does nothing.
                b.destroyed = true
                // cancelRetry(true) also clears retryPending, so no later onResume reschedules a
                // load.
                b.also { ctrl ->
                    ctrl.cancelRetry(true)
                    try {
                        // Pairs with the addRewardAdListener call in onCreate, so the ad manager
                        // stops calling back into a destroyed controller.
                        AdProvider.currentAdManager()?.removeRewardAdListener(ctrl)
                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }
}
