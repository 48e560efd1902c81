/*
 * Keeps persistent ad counters in an MMKV-backed store named "ad_stats" and logs milestone
 * analytics when interstitial and rewarded ads are shown. Each counter has a static cache field
 * that starts at -1. Its getter reads the store on first use, and later calls return the cached
 * value. The show handlers read through the getter, increment, write both cache and store, log a
 * first-day or second-day milestone event based on AppContextHolder flags, and then post the ad
 * type to AdEventBus. Callers set banner counters directly through setters that keep the cache and
 * the store in step.
 */
package ads.stats;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsBehavior;
import app.firestore.AppContextHolder;
import app.config.StorageConfig;
import app.storage.MmkvPreferences;
import eventbus.AdEventBus;
import wnke.AdType2;

public abstract class AdEventStats {
    /**
     * The store is created on the first getValue call, so it is not opened until a counter is read
     * or written; the root directory is taken from StorageConfig at that moment.
     */
    public static final Lazy statsStoreLazy = LazyKt.lazy(
            () -> new MmkvPreferences(StorageConfig.INSTANCE.rootDir(), "ad_stats"));

    public static MmkvPreferences getStatsStore() {
        return (MmkvPreferences) statsStoreLazy.getValue();
    }

    /**
     * Alias of getStatsStore; both return the same lazily created instance.
     */
    public static MmkvPreferences store() {
        return getStatsStore();
    }

    /** When an interstitial / rewarded ad was last displayed (ms); -1 until read from the store. */
    public static long interstitialDisplayTime = -1;
    public static long rewardDisplayTime = -1;

    /**
     * As with the other -1 fields, -1 means not yet loaded from the store; a value of 0 or more is
     * the live count.
     */
    public static int rewardAdsCount = -1;
    public static int interstitialAdCount = -1;
    public static long lastEventTime = -1;
    public static long lastImpressionTime = -1;

    // Banner ads tracking
    /** Banner revenues held back since the last report, and their sum ("banner_revenue_accumulate*"). */
    public static int bannerRevenueNum = -1;
    public static double bannerRevenueTotal = -1.0;
    public static int bannerDisplaySuccessCount = -1;
    public static int bannerDisplayFailCount = -1;
    public static int bannerLoadFailCount = -1;

    // Interstitial ads tracking
    public static int getInterstitialAdCount() {
        // Only the exact sentinel -1 triggers a load here, while the banner getters test < 0, so
        // they also reload after any other negative value.
        if (interstitialAdCount == -1)
            interstitialAdCount = getStatsStore().getInt("interstitial_ad_count", 0);
        return interstitialAdCount;
    }

    public static void onInterstitialShown() {
        int newInterstitialAdCount = getInterstitialAdCount() + 1;
        interstitialAdCount = newInterstitialAdCount;
        // The count is persisted right after the cache is updated so it survives a process
        // restart; the getter on the next line returns the value just cached.
        getStatsStore().putInt("interstitial_ad_count", newInterstitialAdCount);
        int interstitialAdCount = getInterstitialAdCount();
        // Milestones fire only on the exact counts 1, 2, 3 and 5. For example, a stored count of 2
        // becomes 3 and logs day1_watch_3interstitials, while a count of 4 logs nothing.
        if (AppContextHolder.withinOneDay) {
            if (interstitialAdCount == 1) {
                Analytics.logEvent("day1_watch_1interstitial", AnalyticsBehavior.AppLifecycle);
            } else if (interstitialAdCount == 2) {
                Analytics.logEvent("day1_watch_2interstitials", AnalyticsBehavior.AppLifecycle);
            } else if (interstitialAdCount == 3) {
                Analytics.logEvent("day1_watch_3interstitials", AnalyticsBehavior.AppLifecycle);
            } else if (interstitialAdCount == 5) {
                Analytics.logEvent("day1_watch_5interstitials", AnalyticsBehavior.AppLifecycle);
            }
        }
        AdEventBus.post(AdType2.InterAds);
    }

    /**
     * Overwrites rather than increments: callers pass the new total, which is cached and persisted
     * together.
     */
    public static void setBannerDisplaySuccessCount(int count) {
        bannerDisplaySuccessCount = count;
        getStatsStore().putInt("banner_display_success_accumulate_num", count);
    }

    public static void setBannerLoadFailCount(int count) {
        bannerLoadFailCount = count;
        getStatsStore().putInt("banner_load_fail_accumulate_num", count);
    }

    public static int getBannerDisplaySuccessCount() {
        if (bannerDisplaySuccessCount < 0)
            bannerDisplaySuccessCount = getStatsStore().getInt("banner_display_success_accumulate_num", 0);
        return bannerDisplaySuccessCount;
    }

    public static int getBannerDisplayFailCount() {
        if (bannerDisplayFailCount < 0)
            bannerDisplayFailCount = getStatsStore().getInt("banner_display_fail_accumulate_num", 0);
        return bannerDisplayFailCount;
    }

    public static void setBannerDisplayFailCount(int count) {
        bannerDisplayFailCount = count;
        getStatsStore().putInt("banner_display_fail_accumulate_num", count);
    }

    public static int getRewardAdsCount() {
        if (rewardAdsCount == -1)
            rewardAdsCount = getStatsStore().getInt("reward_ads_count", 0);
        return rewardAdsCount;
    }

    /**
     * Each of the three banner counters is loaded from the store if not cached, then they are
     * summed; for example, 7 successes, 2 display fails and 1 load fail give 10.
     */
    public static int getTotalBannerEvents() {
        return getBannerDisplaySuccessCount() + 
               getBannerDisplayFailCount() + 
               getBannerLoadFailCount();
    }

    public static int getBannerLoadFailCount() {
        if (bannerLoadFailCount < 0)
            bannerLoadFailCount = getStatsStore().getInt("banner_load_fail_accumulate_num", 0);
        return bannerLoadFailCount;
    }

    public static void onRewardAdShown() {
        // Update and store the counts
        int newRewardAdsCount = getRewardAdsCount() + 1;
        rewardAdsCount = newRewardAdsCount;
        getStatsStore().putInt("reward_ads_count", newRewardAdsCount);

        // Check conditions based on the updated rewardAdsCount
        int rewardStage = getRewardAdsCount();
        // Counts 1, 3 and 5 log first-day events, and 4 and 6 log second-day events. The two sets
        // do not overlap, so one show logs at most one event, and a count of 2 logs none.
        if (AppContextHolder.withinOneDay) {
            if (rewardStage == 1) {
                Analytics.logEvent("day1_view_1video", AnalyticsBehavior.AppLifecycle);
            } else if (rewardStage == 3) {
                Analytics.logEvent("day1_view_3videos", AnalyticsBehavior.AppLifecycle);
            } else if (rewardStage == 5) {
                Analytics.logEvent("day1_view_5videos", AnalyticsBehavior.AppLifecycle);
            }
        }

        if (AppContextHolder.withinTwoDays) {
            if (rewardStage == 4) {
                Analytics.logEvent("day2_cumulative_watch_4videos", AnalyticsBehavior.AppLifecycle);
            } else if (rewardStage == 6) {
                Analytics.logEvent("day2_cumulative_watch_6videos", AnalyticsBehavior.AppLifecycle);
            }
        }
        AdEventBus.post(AdType2.RewardAds);
    }


}
