/*
 * Runs the startup steps in a fixed order with short pauses: the Start intent, a loading log, two
 * analytics events, then the pause and resume ad loads.
 */
package app.host

import kotlinx.coroutines.delay
import ads.stats.LifecycleScopedTrackers
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.home.events.Start
import app.util.LoadingStartLogger

suspend fun StartupSequenceAction(viewModel: MainViewModel) {
    viewModel.onIntent(Start.instance)
    delay(20)
    LoadingStartLogger.logLoadingStart("normal", "", "")
    delay(20)
    Analytics.logEvent("app_sdk_completion", AnalyticsBehavior.ActivityLifecycle)
    delay(20)
    Analytics.logEvent("home_page_display", AnalyticsBehavior.ActivityLifecycle)
    delay(1000)
    // Each ad load is skipped when its observer is null.
    LifecycleScopedTrackers.getPauseObserver()?.loadAd()
    delay(2000)
    LifecycleScopedTrackers.getResumeObserver()?.loadAd()
}
