/*
 * Drives MainActivity under Robolectric to the Collections tab, against a PuzzleServer started
 * once for the class on a data copy whose collections.json gains 68 generated entries, so the list
 * spans more than one page of 60. Every test runs inside launchCollections, which waits for the
 * Library's categories, taps the "Collection" tab and waits for "Sea" before running its body. One
 * test opens "Sea", checks its four puzzles and goes back to the list. The other scrolls the grid
 * to load the second page. The server is stopped and the puzzle.server property cleared once all
 * tests are done.
 */
package app.collection2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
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

/**
 * The Collections tab (the third tab), on a copy of the stand-in data whose collections go on
 * after Spring and Sea to "Set 70": more than one page of 60.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionTabTest {
    companion object {
        private lateinit var server: PuzzleServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // startServerOnCopy returns a pair of the server and the copied data directory; only
            // the server is kept, through first.
            server = startServerOnCopy("collections") { data ->
                val collections = JsonParser.parseString(File(data, "collections.json").readText()) as JsonArray
                // i from 3 to 70 adds 68 entries with ids 103 to 170 and names "Set 3" to "Set
                // 70", so "Set 60" ends the first page of 60 and the last ten come on the second.
                for (i in 3..70) {
                    collections.add(JsonParser.parseString("""{"id":${100 + i},"collection_uid":"set$i","collection_name":"Set $i","language_collection_name":"Set $i","image_url":"{base}images/c$i.png","count":4}"""))
                }
                File(data, "collections.json").writeText(collections.toString())
            }.first
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clears the puzzle.server system property so that test classes run later do not read
            // this stopped server's address.
            System.clearProperty("puzzle.server")
        }
    }

    @get:Rule val rule = createEmptyComposeRule()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun launchCollections(test: () -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use {
            // "Landscapes" is a Library category, so its text marks that the main screen has
            // loaded before the tab is tapped.
            rule.waitUntil(15_000) { rule.onAllNodesWithText("Landscapes").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Collection").performClick()
            waitForText("Sea")
            test()
        }
    }

    @Test
    fun tabListsCollectionsAndOpensOne() = launchCollections {
        rule.onNodeWithText("Spring", substring = true).assertExists()

        // The detail of "Sea" shows its four puzzles (collection_paints.json, collection 12).
        rule.onNodeWithText("Sea", substring = true).performClick()
        val puzzles = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        rule.waitUntil(10_000) { JigsawRouter.resultData?.uuid == "sea" && rule.onAllNodes(puzzles).fetchSemanticsNodes().size == 4 }
        assertEquals("sea", JigsawRouter.resultData?.uuid)

        // The back icon (top left) returns to the tab's list.
        val back = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.left + it.boundsInRoot.top }
        // A fetched node cannot be clicked itself, so the node is found again among the clickable
        // ones by its semantics id.
        rule.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("back") { it.id == back.id }).performClick()
        waitForText("Spring")
        // A "Set" title shows that the generated collections are listed again, not only the first
        // two.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Set", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    // The first page holds 60 collections; scrolling to its end loads the last 10.
    @Test
    fun scrollingToTheEndLoadsMore() = launchCollections {
        // Excluding clickable nodes leaves the scrollable grid, not a scrollable item inside it.
        val grid = rule.onNode(hasScrollToIndexAction() and hasClickAction().not())
        grid.performScrollToIndex(59)
        waitForText("Set 60")
        // Scrolling to index 69 fails while only 60 items exist, so the call is retried until the
        // second page has been appended.
        rule.waitUntil(10_000) { runCatching { grid.performScrollToIndex(69) }.isSuccess }
        waitForText("Set 70")
    }
}
