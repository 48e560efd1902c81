package app.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalysisConfig
import app.analytics2.Analytics
import app.firestore.AppContextHolder
import app.push.PushIntentHandler
import board.BoardLayoutKt
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingStartLoggerTest {

    private fun sent() = FirebaseAnalytics.events.count { it == "app_loading_start" }

    // Pending push info waits while the app is in the background, then the next call logs it as
    // the one app_loading_start event and clears it.
    @Test
    fun pendingPushInfoIsLoggedOnceAndCleared() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.appContext = app
        Analytics.platform()!!.init(app, AnalysisConfig("td-app", "http://127.0.0.1/"))
        PushIntentHandler.action = "color"
        PushIntentHandler.detail = "puzzle-1"
        val before = sent()

        BoardLayoutKt.isPaused = true
        LoadingStartLogger.logLoadingStart("normal", "", "")
        assertEquals("color", PushIntentHandler.action)
        assertEquals(before, sent())

        BoardLayoutKt.isPaused = false
        LoadingStartLogger.logLoadingStart("normal", "", "")
        assertNull(PushIntentHandler.action)
        assertNull(PushIntentHandler.detail)
        assertEquals(before + 1, sent())
    }
}
