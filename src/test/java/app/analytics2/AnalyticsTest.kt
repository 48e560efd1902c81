package app.analytics2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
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
        val platform = Analytics.platform()
        // The fan-out is built by name; until com.renleria.analysis.AnalysisGooglePlay and its four
        // adapters are in the build there is nothing to check.
        assumeTrue("AnalysisGooglePlay is not in the build yet", platform != null)
        platform!!.init(ApplicationProvider.getApplicationContext(), AnalysisConfig("td-app", "http://127.0.0.1/"))
    }

    private fun sentCounts(name: String) = listOf(
        ThinkingAnalyticsSDK.events.count { it == name },
        FirebaseAnalytics.events.count { it == name },
        AppsFlyerLib.events.count { it == name },
    )

    @Test
    fun eventReachesEachPlatform() {
        Analytics.logEventWithData(null, "test_each_platform")
        assertEquals(listOf(1, 1, 1), sentCounts("test_each_platform"))
    }

    @Test
    fun oncePerInstallEventIsSentOnce() {
        Analytics.logEvent("test_once_per_install", AnalyticsBehavior.AppLifecycle)
        Analytics.logEvent("test_once_per_install", AnalyticsBehavior.AppLifecycle)
        assertEquals(listOf(1, 1, 1), sentCounts("test_once_per_install"))
    }
}
