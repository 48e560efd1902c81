package app.analytics2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    @Before
    fun initPlatforms() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.appContext = app
        Analytics.platform()!!.init(app, AnalysisConfig("td-app", "http://127.0.0.1/"))
    }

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
