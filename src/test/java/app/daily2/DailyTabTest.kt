package app.daily2

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import app.host.JigsawRouter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PuzzleServer
import server.startServerOnCopy
import java.io.File

/** The Daily tab, driven from MainActivity against the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyTabTest {

    companion object {
        // One server for the class, on a copy of the stand-in data whose daily list goes on, a day
        // at a time, to 70 days (Dec 16 back to Oct 8, 2025): more than one page of 60.
        private lateinit var server: PuzzleServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startServerOnCopy("daily") { data ->
                val paints = JsonParser.parseString(File(data, "daily_paints.json").readText()) as JsonArray
                for (i in paints.size() until 70) {
                    val date = 1765843200L - i * 86400L
                    paints.add(JsonParser.parseString("""{"id":${900 + i},"paint_id":"p${900 + i}","i512_url":"{base}images/p${900 + i}.png","unlock_type":0,"online_date":$date}"""))
                }
                File(data, "daily_paints.json").writeText(paints.toString())
            }.first
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("puzzle.server")
        }
    }

    @get:Rule val rule = createEmptyComposeRule()

    private fun launchDaily(test: () -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { rule.onAllNodesWithText("Animals").fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasText("Daily") and hasClickAction(), useUnmergedTree = false).performClick()
            rule.waitUntil(15_000) { rule.onAllNodesWithText("15").fetchSemanticsNodes().isNotEmpty() }
            test()
        }
    }

    // The first day of the server's list is today's card (its month and day); the days before it
    // follow under their month's header. A tap on a day opens its level select.
    @Test
    fun tabShowsTodayAndMonthsAndOpensADay() = launchDaily {
        val today = rule.onNode(hasClickAction() and hasText("December") and hasText("16")).fetchSemanticsNode()
        val header = rule.onNode(hasText("December") and !hasClickAction()).fetchSemanticsNode()
        val day = rule.onNode(hasClickAction() and hasText("15")).fetchSemanticsNode()
        assertEquals(true, today.boundsInRoot.bottom <= header.boundsInRoot.top && header.boundsInRoot.bottom <= day.boundsInRoot.top)

        rule.onNode(hasClickAction() and hasText("15")).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Play").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("p901", JigsawRouter.detail?.uuid)
    }

    // The first page holds 60 days: today, then December, November and October (to the 18th)
    // under three headers (63 grid items), then the footer. Scrolling to its end loads the next 10
    // days, Oct 17 to Oct 8, none left out: items 63 to 72, then the footer.
    @Test
    fun scrollingToTheEndLoadsTheNextDays() = launchDaily {
        val grid = rule.onNode(hasScrollToIndexAction() and hasClickAction().not())
        grid.performScrollToIndex(63)
        rule.waitUntil(10_000) { runCatching { grid.performScrollToIndex(73) }.isSuccess }
        rule.onAllNodesWithText("08").assertCountEquals(1)
        grid.performScrollToIndex(63)
        rule.onAllNodesWithText("17").assertCountEquals(1)
    }
}
