package app.daily2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.cache3.ImageRegistry
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.ServerSocket

/** The Daily tab with the server unreachable (own class: a fresh client and no daily cache yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyOfflineTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun clearServer() {
        System.clearProperty("puzzle.server")
    }

    // With no stored list and no server, the bundled list shows, grouped by month.
    @Test
    fun serverDownShowsBundledList() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("puzzle.server", "http://localhost:$port/")
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { rule.onAllNodesWithText("Daily").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Daily")[0].performClick()
            // init_data/daily_data: today's card (2 December), then December 1 and November 30, 29 under their months.
            rule.waitUntil(15_000) { rule.onAllNodesWithText("November").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(2, rule.onAllNodesWithText("December").fetchSemanticsNodes().size)
            listOf("02", "01", "30", "29").forEach { rule.onNodeWithText(it).assertExists() }
        }
    }
}

/** The Daily tab with a stored list and the server unreachable (own class: fresh statics). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyCacheOfflineTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun clearServer() {
        System.clearProperty("puzzle.server")
    }

    // A stored list (the last server answer) is shown instead of the bundled one.
    @Test
    fun serverDownShowsStoredList() {
        // Today's card (15 October 2025), then 30 September under its month.
        ImageRegistry.getAssetConfig().putString(
            "daily_cache",
            """[{"id": 701, "paint_id": "c701", "online_date": 1760486400}, {"id": 702, "paint_id": "c702", "online_date": 1759190400}]"""
        )
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("puzzle.server", "http://localhost:$port/")
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { rule.onAllNodesWithText("Daily").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Daily")[0].performClick()
            rule.waitUntil(15_000) { rule.onAllNodesWithText("September").fetchSemanticsNodes().isNotEmpty() }
            listOf("October", "15", "30").forEach { rule.onNodeWithText(it).assertExists() }
            rule.onNodeWithText("November").assertDoesNotExist()
        }
    }
}
