package app.analytics2

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.puzzle.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    // The app's own Application sets the platforms up when it starts (main process).

    private fun sentCounts(name: String) = listOf(
        ThinkingAnalyticsSDK.events.count { it == name },
        FirebaseAnalytics.events.count { it == name },
        AppsFlyerLib.events.count { it == name },
        AppEventsLogger.events.count { it == name },
    )

    // Each event reaches every platform that init set up.
    @Test
    fun eventReachesEachPlatform() {
        Analytics.logEventWithData(null, "test_each_platform")
        assertEquals(listOf(1, 1, 1, 1), sentCounts("test_each_platform"))
    }

    // An AppLifecycle event goes out once per install, however often it is logged.
    @Test
    fun oncePerInstallEventIsSentOnce() {
        Analytics.logEvent("test_once_per_install", AnalyticsBehavior.AppLifecycle)
        Analytics.logEvent("test_once_per_install", AnalyticsBehavior.AppLifecycle)
        assertEquals(listOf(1, 1, 1, 1), sentCounts("test_once_per_install"))
    }
}
