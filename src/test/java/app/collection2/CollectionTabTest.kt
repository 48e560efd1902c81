package app.collection2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.host.JigsawRouter
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PuzzleServer
import java.io.File

/** The Collections tab (the third tab): the server's collections; one opens its detail, and back returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun tabListsCollectionsAndOpensOne() {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                rule.waitUntil(15_000) { rule.onAllNodesWithText("Landscapes").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Collection").performClick()
                waitForText("Sea")
                rule.onNodeWithText("Spring", substring = true).assertExists()

                // The detail of "Sea" shows its four puzzles (collection_paints.json, collection 12).
                rule.onNodeWithText("Sea", substring = true).performClick()
                val puzzles = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                rule.waitUntil(10_000) { JigsawRouter.resultData?.uuid == "sea" && rule.onAllNodes(puzzles).fetchSemanticsNodes().size == 4 }
                assertEquals("sea", JigsawRouter.resultData?.uuid)

                // Back returns to the tab's list.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                rule.waitUntil(10_000) { rule.onAllNodesWithText("Spring", substring = true).fetchSemanticsNodes().isNotEmpty() }
                rule.waitUntil(10_000) { rule.onAllNodes(puzzles).fetchSemanticsNodes().size == 2 }
            }
        } finally {
            server.stop()
        }
    }
}
