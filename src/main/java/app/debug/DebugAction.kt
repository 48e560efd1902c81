/*
 * Maps an integer action code to one debug operation, which runs each time the object is invoked
 * as a function. Most codes act on shared singletons (revenue reports, the clock, game, ad and
 * hint counters) and yield Unit. Codes 0, 25 and 26 instead return a newly built object or string.
 * Codes with no branch, such as 20 and 24, fall through to Unit.
 */
package app.debug

import app.config.StorageConfig
import ads.stats.AdEventStats
import ads.stats.LifecycleScopedTrackers
import app.firestore.AppContextHolder
import app.jigsaw.stats.GameStats
import app.revenue.RevenueManager
import app.stats.Clock
import app.storage.MmkvPreferences
import okhttp3.OkHttpClient
import app.usage.UsageStats

/**
 * Because action is a val, each instance always runs the same branch, and implementing () -> Any
 * lets callers keep it as a plain function value.
 */
class DebugAction(val action: Int) : () -> Any {

    override fun invoke(): Any {
        return when (action) {
            0 -> OkHttpClient()
            1 -> { RevenueManager.reportRevenue("", "Facebook", "BANNER", 0.005); Unit }
            // Cases 2 to 4 differ only in the amount passed to Clock.advanceBy: 600, 3600 and
            // 14400 multiplied by 1000 as a Long.
            2 -> { Clock.advanceBy(600 * 1000L); Unit }
            3 -> { Clock.advanceBy(3600 * 1000L); Unit }
            4 -> { Clock.advanceBy(14400 * 1000L); Unit }
            5 -> { GameStats.onPicFinished(); Unit }
            // Each repeat variant calls the single-step method N times, so its effects happen N
            // times over.
            6 -> { repeat(10) { GameStats.onPicFinished() }; Unit }
            7 -> { GameStats.onPicOpened(); Unit }
            8 -> { repeat(10) { GameStats.onPicOpened() }; Unit }
            9 -> { AdEventStats.onRewardAdShown(); Unit }
            10 -> { repeat(10) { AdEventStats.onRewardAdShown() }; Unit }
            11 -> { AdEventStats.onInterstitialShown(); Unit }
            12 -> { repeat(10) { AdEventStats.onInterstitialShown() }; Unit }
            13 -> { UsageStats.consumeHint(); Unit }
            14 -> { repeat(5) { UsageStats.consumeHint() }; Unit }
            15 -> { repeat(10) { UsageStats.consumeHint() }; Unit }
            16 -> { RevenueManager.reportRevenue("", "GoogleAds", "INTER", 0.01); Unit }
            17 -> { RevenueManager.reportRevenue("", "AppLovin", "REWARD", 0.05); Unit }
            // Because of the safe calls, nothing is shown when no observer exists, and Unit is
            // still returned.
            18 -> { LifecycleScopedTrackers.getPauseObserver()?.show("test interAds"); Unit }
            19 -> { LifecycleScopedTrackers.getResumeObserver()?.showForScene("test rewardAds"); Unit }
            // Cases 21 to 23 add 5, 50 or 100 and write the same sum to both payedHints and the
            // stored key, so the two agree; for example, 3 hints become 8 in each.
            21 -> { val hints = UsageStats.payedHints + 5; UsageStats.payedHints = hints; UsageStats.storage.putInt("payed_hints", hints); Unit }
            22 -> { val hints = UsageStats.payedHints + 50; UsageStats.payedHints = hints; UsageStats.storage.putInt("payed_hints", hints); Unit }
            23 -> { val hints = UsageStats.payedHints + 100; UsageStats.payedHints = hints; UsageStats.storage.putInt("payed_hints", hints); Unit }
            // Returns a store listing URL string built from the app's package name.
            25 -> { AppContextHolder.appContext.packageName.let { "https://play.google.com/store/apps/details?id=$it" } }
            26 -> { MmkvPreferences(StorageConfig.rootDir(), "welcome") }
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
