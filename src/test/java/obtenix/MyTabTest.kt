package obtenix

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.db.JigsawRepository
import app.db.saveProgress
import app.host.JigsawRouter
import com.renleria.puzzle.Application
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.LibraryDetail
import com.renleria.puzzle.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PuzzleServer
import java.io.File

/** The My tab: the puzzles saved in the database, in progress and finished; delete; the empty state; settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    companion object {
        // Started once, on first use, and shared by every test in the class.
        val server: PuzzleServer by lazy { PuzzleServer.start(File("stubs/server/data")) }
    }

    /**
     * Clickable nodes under an ancestor with a vertical scroll range, which the tests take as the
     * puzzle cards.
     */
    private val puzzles = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Saves a puzzle at [progress] the way the play screen does (JigsawDetail.saveProgress). */
    private fun save(uuid: String, progress: Int) {
        // Starts from the repository's attr for the uuid; p101 saved at 40 is expected under In
        // progress and p201 at 100 under Finished.
        val attr = JigsawRepository.getAttr(uuid)
        attr.updateProgress(progress)
        val detail = LibraryDetail(uuid, JigsawBean(uuid = uuid, thumbUrl = server.baseUrl() + "images/$uuid.png"), 1L, "Animals", attr)
        // The suspend save runs to completion on the IO dispatcher, so the rows exist before the
        // activity launches and reads them.
        runBlocking(Dispatchers.IO) { detail.saveProgress() }
    }

    private fun launchMy(test: (ActivityScenario<MainActivity>) -> Unit) {
        System.setProperty("puzzle.server", server.baseUrl())
        // use closes the scenario once the block returns, so each launchMy call tears its activity
        // down.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { hasText("Animals") }
            rule.onNodeWithText("My").performClick()
            rule.waitUntil(10_000) { hasText("In progress") }
            test(it)
        }
    }

    private fun openFirstPuzzle(): String? {
        // Cleared first, so a detail left by an earlier open can't pass as the uuid of this card.
        JigsawRouter.detail = null
        rule.waitUntil(10_000) { rule.onAllNodes(puzzles).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(puzzles)[0].performClick()
        // Any of the three button texts counts as the detail screen having opened.
        rule.waitUntil(10_000) { hasText("Play") || hasText("Continue") || hasText("Restart") }
        return JigsawRouter.detail?.uuid
    }

    @Test
    fun listsInProgressAndFinishedAlsoAfterRelaunch() {
        save("p101", 40)
        save("p201", 100)
        launchMy { scenario ->
            rule.waitUntil(10_000) { rule.onAllNodes(puzzles).fetchSemanticsNodes().size == 1 && hasText("40%") }
            assertEquals("p101", openFirstPuzzle())
            // Back leaves the detail screen for the My tab, where the Finished tab is then picked.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitUntil(10_000) { hasText("Finished") }
            rule.onNodeWithText("Finished").performClick()
            assertEquals("p201", openFirstPuzzle())
        }
        // A new activity reads the list from the database again.
        launchMy {
            assertEquals("p101", openFirstPuzzle())
            assertEquals(40, JigsawRouter.detail?.attr?.progress)
        }
    }

    @Test
    fun deleteAsksThenRemovesThePuzzleAndItsProgress() {
        save("p101", 40)
        launchMy {
            rule.waitUntil(10_000) { rule.onAllNodes(puzzles).fetchSemanticsNodes().size == 1 }
            // A long press, not a tap, brings up the delete confirmation.
            rule.onAllNodes(puzzles)[0].performTouchInput { longClick() }
            rule.waitUntil(10_000) { hasText("Delete this puzzle? Its progress will be lost.") }
            rule.onNodeWithText("Delete").performClick()
            rule.waitUntil(10_000) { hasText("No puzzles in progress") }
            // Reads the list back from the repository on IO, to show the row is gone from the
            // database and not only from the screen.
            assertTrue(runBlocking(Dispatchers.IO) { JigsawRepository.loadProgressDetails(60, 0, false) }.isEmpty())
            // Progress back at 0 shows the saved progress was removed along with the puzzle.
            assertEquals(0, JigsawRepository.getAttr("p101").progress)
        }
    }

    @Test
    fun emptyDatabaseShowsTheEmptyStateAndSettingsOpen() = launchMy {
        rule.waitUntil(10_000) { hasText("No puzzles in progress") }
        // The settings icon at the title bar's end
        val icon = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top < 300 }.maxBy { it.boundsInRoot.right }
        // The chosen node is clicked by matching its semantics id, the rightmost clickable node
        // whose top is above 300 px at this xxhdpi size.
        rule.onAllNodes(hasClickAction()).filterToOne(SemanticsMatcher("settings") { it.id == icon.id }).performClick()
        rule.waitUntil(10_000) { hasText("Settings") }
    }
}
