/*
 * Lazily creates one RewardedAdController and one InterstitialAdManager. Each is wrapped in an
 * AdLifecycleObserver and added to the lifecycle of the activity that is current when it is first
 * requested.
 */
package ads.stats;

import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.lifecycle.Lifecycle;

import com.renleria.framework.ActivityBase;

import app.firestore.AppContextHolder;

public abstract class LifecycleScopedTrackers {
    public static RewardedAdController resumeObserver;
    public static InterstitialAdManager pauseObserver;
    public static long lastSyncTime = -1;

    /** The interstitial tracker, under the name the play screen uses. */
    public static InterstitialAdManager lazyInstance() {
        return getPauseObserver();
    }

    /**
     * Returns null while no activity is current or the current one is finishing or destroyed; the
     * field then stays null, so a later call retries. Once created, the cached controller keeps
     * being returned even after its activity goes away.
     */
    public static RewardedAdController getResumeObserver() {
        if (resumeObserver == null) {
            ActivityBase activity = AppContextHolder.currentActivity;
            ActivityBase a = null;
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                a = activity;
            Lifecycle lifecycle = a != null ? a.getLifecycle() : null;
            if (lifecycle != null) {
                RewardedAdController new_resumeObserver = new RewardedAdController();
                // The observer is added before the field is assigned, so an instance cached here
                // is already attached to a lifecycle.
                lifecycle.addObserver(new AdLifecycleObserver(new_resumeObserver, 2));
                resumeObserver = new_resumeObserver;
            }
        }
        return resumeObserver;
    }

    /**
     * Same creation rules as getResumeObserver, but for the interstitial tracker, which is passed
     * to AdLifecycleObserver with 1 instead of 2.
     */
    public static InterstitialAdManager getPauseObserver() {
        if (pauseObserver == null) {
            ActivityBase activity = AppContextHolder.currentActivity;
            ActivityBase a = null;
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                a = activity;
            Lifecycle lifecycle = a != null ? a.getLifecycle() : null;
            if (lifecycle != null) {
                InterstitialAdManager new_pauseObserver = new InterstitialAdManager();
                lifecycle.addObserver(new AdLifecycleObserver(new_pauseObserver, 1));
                pauseObserver = new_pauseObserver;
            }
        }
        return pauseObserver;
    }
}
