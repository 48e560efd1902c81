package app.jigsaw.detail

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import app.banner.tapFirstPuzzleOnScreen
import app.db.JigsawRepository
import app.host.JigsawRouter
import app.jigsaw.action.PREF_PIECE
import app.jigsaw.action.PieceResolver
import app.storage.MmkvPreferences
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PuzzleServer
import java.io.File

/** The play screen of p201 at 6x6: it loads, draws the board and the 36 pieces in the tray, and saves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun playDrawsTheThirtySixPiecesAndSavesProgress() {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        JigsawRepository.getAttr("p201").apply { piece = 0; clearProgress() }
        (PieceResolver.pieceCache.value as MmkvPreferences).putInt(PREF_PIECE, 36)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { hasText("Animals") }
            rule.tapFirstPuzzleOnScreen()
            rule.waitUntil(10_000) { hasText("Play") }
            rule.onNodeWithText("Play").performClick()
            rule.waitUntil(5_000) { JigsawRouter.callback != null }
            assertEquals(36, JigsawRouter.callback?.pieceCount)
            // Loading ends with the progress saved (at least 1 while nothing is placed).
            rule.waitUntil(20_000) { JigsawRepository.getAttr("p201").progress == 1 }
            // The tray's row holds the 36 pieces: its last index is 35.
            val tray = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
            rule.waitUntil(10_000) { rule.onAllNodes(tray).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(tray).performScrollToIndex(35)
            assertThrows(IllegalArgumentException::class.java) { rule.onNode(tray).performScrollToIndex(36) }
        }
        server.stop()
    }
}
