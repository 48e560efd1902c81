package app.settings

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.guide.debug.DebugLogger
import app.sound.SoundPlayer
import app.storage.CommonCategory
import com.renleria.puzzle.Application
import com.renleria.puzzle.R
import com.renleria.puzzle.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import server.PuzzleServer

/** The settings page, opened from the My tab's title bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun settings(test: (ActivityScenario<MainActivity>) -> Unit) {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { hasText("Animals") }
            rule.onNodeWithText("My").performClick()
            rule.waitUntil(10_000) { hasText("In progress") }
            val icon = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top < 300 }.maxBy { it.boundsInRoot.right }
            rule.onNode(SemanticsMatcher("settings") { it.id == icon.id }).performClick()
            rule.waitUntil(10_000) { hasText("Sound") }
            test(it)
        }
        server.stop()
    }

    /** The pool is released with the activity and made again by the next sound played. */
    private fun clickSoundPlayed(): Boolean = SoundPlayer.soundPool?.let { shadowOf(it).wasResourcePlayed(R.raw.sound_click) } == true

    @Test
    fun soundOffIsKeptAfterRecreateAndSilencesTheClicks() = settings { scenario ->
        // Sound is on: the tap that switches it off still clicks.
        rule.onNodeWithText("Sound").performClick()
        rule.waitForIdle()
        assertTrue(clickSoundPlayed())
        assertFalse(DeviceSettings.getSettings().getBoolean("sound_enable", true))
        shadowOf(SoundPlayer.soundPool).clearPlayed()
        scenario.recreate()
        rule.waitUntil(10_000) { hasText("Vibration") }
        // As after a restart, the setting is read again from its store.
        DeviceSettings.soundEnabled = null
        // Rows drop taps within 500 ms of their last one.
        Thread.sleep(600)
        rule.onNodeWithText("Vibration").performClick()
        rule.waitForIdle()
        assertFalse(clickSoundPlayed())
    }

    @Test
    fun shareAndPrivacyOpenTheirPagesAndBackLeaves() = settings { scenario ->
        rule.onNodeWithText("Share the app").performClick()
        rule.waitForIdle()
        var chooser: Intent? = null
        scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.renleria.puzzle"))
        // Privacy opens the in-app browser on the policy page, titled after the row.
        rule.onNodeWithText("Privacy Policy").performClick()
        rule.waitUntil(5_000) { !hasText("Sound") }
        assertTrue(hasText("Privacy Policy"))
        var url: String? = null
        scenario.onActivity { url = shadowOf(findWebView(it.window.decorView)).lastLoadedUrl }
        assertEquals("https://docs.example/privacy_policy.html", url)
        androidx.test.espresso.Espresso.pressBack()
        rule.waitUntil(5_000) { hasText("Sound") }
        // The back icon at the top start returns to the My tab.
        val back = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top }
        rule.onNode(SemanticsMatcher("back") { it.id == back.id }).performClick()
        rule.waitUntil(5_000) { hasText("In progress") }
    }

    @Test
    fun rateUsRecordsTheRatingAndAsksForAReview() = settings {
        rule.onNodeWithText("Rate us").performClick()
        rule.waitUntil(5_000) { hasText("Enjoying the puzzles?") }
        // Five stars in a row; the fifth is the rightmost.
        val stars = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().groupBy { it.boundsInRoot.top }.values.single { it.size == 5 }
        rule.onNode(SemanticsMatcher("star") { it.id == stars.maxBy { s -> s.boundsInRoot.left }.id }).performClick()
        rule.onAllNodesWithText("Rate us").onLast().performClick()
        rule.mainClock.advanceTimeBy(1_000)
        assertFalse(hasText("Enjoying the puzzles?"))
        assertTrue(CommonCategory.COMMON.getBoolean("first_rating_showed", false))
        assertTrue(CommonCategory.COMMON.getLong("first_rating_time", 0L) > 0L)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("PlayReview").any { it.msg.startsWith("launchReviewFlow") })
    }

    // Robolectric loops for good on a dialog holding a text field when the window is wider than
    // 320 dp (robolectric#8460; a plain Dialog with an OutlinedTextField does so too), so this one
    // runs at 320 dp.
    @Test
    @Config(qualifiers = "w320dp-h780dp-xxhdpi")
    fun versionLabelOpensThePasswordGateThatStaysClosed() = settings {
        val gate = { hasText("password") }
        // Cancel closes the panel.
        Thread.sleep(600)
        rule.onNodeWithText("1.0.5").performClick()
        rule.waitUntil(5_000) { gate() }
        rule.onNodeWithText("cancel").performClick()
        rule.waitUntil(5_000) { !gate() }
        // A submitted password closes it and unlocks nothing: the native side gives no key.
        Thread.sleep(600)
        rule.onNodeWithText("1.0.5").performClick()
        rule.waitUntil(5_000) { gate() }
        rule.onNode(hasSetTextAction()).performTextInput("1234")
        rule.onNodeWithText("confirm").performClick()
        rule.waitUntil(5_000) { !gate() }
        assertFalse(DebugLogger.debugEnabled.value)
        assertFalse(hasText("DEBUG"))
        // The page is usable again: the next row opens its dialog.
        Thread.sleep(600)
        rule.onNodeWithText("Rate us").performClick()
        rule.waitUntil(5_000) { hasText("Enjoying the puzzles?") }
    }

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
