package app.host

import ads.stats.LifecycleScopedTrackers
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.coroutine.Coroutines
import app.home.events.Start
import app.util.BaseValueEncoder

/**
 * Runs in fixed order spaced by delays; the two ad loads start about 1060 ms and 3060 ms after
 * Start.
 */
suspend fun StartupSequenceAction(viewModel: MainViewModel) {
    viewModel.onIntent(Start.instance)
    Coroutines.delay(20)
    BaseValueEncoder.trackAppLoading("normal", "", "")
    Coroutines.delay(20)
    Analytics.logEvent("app_sdk_completion", AnalyticsBehavior.ActivityLifecycle)
    Coroutines.delay(20)
    Analytics.logEvent("home_page_display", AnalyticsBehavior.ActivityLifecycle)
    Coroutines.delay(1000)
    // Either observer may be null; its ad load is then skipped.
    LifecycleScopedTrackers.getPauseObserver()?.loadAd()
    Coroutines.delay(2000)
    LifecycleScopedTrackers.getResumeObserver()?.loadAd()
}
