/*
 * Calls the settings page's display effect body directly, with no composition or activity, and
 * compares the count of logged settings_page_display events before and after, so events logged
 * earlier don't matter.
 */
package app.settings

import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.puzzle.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPageTest {

    // Each showing of the settings page logs settings_page_display (the screen's LaunchedEffect body).
    @Test
    fun showingThePageLogsItsDisplay() {
        // The body, built with arguments 2 and null, is cast to a suspend CoroutineScope lambda so
        // runBlocking can call it.
        @Suppress("UNCHECKED_CAST")
        val body = SettingsPageDisplayCoroutine(2, null) as suspend CoroutineScope.() -> Unit
        val before = FirebaseAnalytics.events.count { it == "settings_page_display" }
        runBlocking { body() }
        assertEquals(before + 1, FirebaseAnalytics.events.count { it == "settings_page_display" })
    }
}
