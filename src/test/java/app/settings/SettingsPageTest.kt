package app.settings

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.puzzle.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPageTest {

    // Each showing of the settings page logs settings_page_display (the screen's LaunchedEffect body).
    @Test
    fun showingThePageLogsItsDisplay() {
        @Suppress("UNCHECKED_CAST")
        val body = SettingsPageDisplayCoroutine(2, null) as suspend CoroutineScope.() -> Unit
        val before = FirebaseAnalytics.events.count { it == "settings_page_display" }
        runBlocking { body() }
        assertEquals(before + 1, FirebaseAnalytics.events.count { it == "settings_page_display" })
    }

    // "Share" opens the system share sheet with the given text as plain text.
    @Test
    fun shareOpensTheShareSheetWithTheText() {
        shareText("Come and play https://example.test/app")
        val started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        @Suppress("DEPRECATION")
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Come and play https://example.test/app", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
