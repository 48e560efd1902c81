/*
 * Each test sets p201's stored attributes (piece count, progress) and the stored last piece count.
 * It then launches MainActivity against the stub server, taps the first Library puzzle, and drives
 * the wheel or the start button. The count that play starts with is read from
 * JigsawRouter.callback. A lazy companion property starts the server once and shares it across the
 * class, and its URL goes in through a system property before each launch. The deep-link test
 * instead launches with a view intent and samples a pixel of the drawn window.
 */
package app.jigsaw.select

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import app.banner.tapFirstPuzzleOnScreen
import app.db.JigsawRepository
import app.host.JigsawRouter
import app.init.FileUtils
import app.jigsaw.action.PREF_PIECE
import app.jigsaw.action.PieceResolver
import app.storage.MmkvPreferences
import com.moloco.sdk.internal.publisher.cv6bbft_2
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.espresso.Espresso
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PuzzleServer
import java.io.File

/**
 * Level select, opened from the first puzzle of the Library tab (p201): the wheel of piece counts
 * (36 … 400, 64 by default), the reward of the chosen count, and the button by the puzzle's state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LevelSelectTest {
    /**
     * An empty rule: ActivityScenario launches the activity in each test, and the rule then finds
     * that activity's Compose tree.
     */
    @get:Rule val rule = createEmptyComposeRule()

    companion object {
        // Started on first use and shared by every test in the class, so all of them read the same
        // stub data.
        val server: PuzzleServer by lazy { PuzzleServer.start(File("stubs/server/data")) }
    }

    /**
     * True once any node with matching text is in the tree; it serves as a waitUntil condition
     * throughout.
     */
    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Opens p201's level select; [button] is the text the start button should read. */
    private fun openLevelSelect(button: String, test: () -> Unit) {
        // Set before the launch, as in every test here, so puzzle.server points at the shared
        // stub.
        System.setProperty("puzzle.server", server.baseUrl())
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { hasText("Animals") }
            // Cleared so that a later wait for a non-null callback passes only when this test's
            // start button sets it.
            JigsawRouter.callback = null
            rule.tapFirstPuzzleOnScreen()
            // Waiting on the expected button text also checks the puzzle's state: Play, Continue
            // or Restart.
            rule.waitUntil(10_000) { hasText(button) }
            // The first puzzle on screen must be p201, since the tests prepare that puzzle's
            // attributes.
            assertEquals("p201", JigsawRouter.detail?.uuid)
            test()
        }
    }

    // A deep link (jigsawhome://com.renleria.puzzle.home?type=color&id=…) at a cold start waits for
    // the splash; then that puzzle's level select is drawn over the home, and back shows the home.
    @Test
    fun deepLinkAtAColdStartDrawsThePuzzlesLevelSelectOverTheHome() {
        // Cleared so the assertion below shows that the detail came from this deep link.
        System.setProperty("puzzle.server", server.baseUrl())
        JigsawRouter.detail = null
        // p101 is reset to no piece count and no progress, so its level select offers Play.
        JigsawRepository.getAttr("p101").apply { piece = 0; clearProgress() }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jigsawhome://com.renleria.puzzle.home?type=color&id=p101"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            rule.waitUntil(15_000) { hasText("Play") }
            assertEquals("p101", JigsawRouter.detail?.uuid)
            // Once the splash has faded out, the start button (its label merged in) is drawn in orange near its left edge.
            rule.mainClock.advanceTimeBy(2_000)
            // The label's bounds stand in for the button's, since the label is merged into it.
            val label = rule.onNodeWithText("Play").fetchSemanticsNode().boundsInRoot
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The whole decor view is drawn into a new bitmap so the colour rendered under
                // native graphics mode can be read.
                val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(drawn))
                // Compared as an ARGB int, 40 pixels in from the label's left edge, at its middle
                // height.
                assertEquals(0xFFF99030.toInt(), drawn.getPixel(label.left.toInt() + 40, label.center.y.toInt()))
            }
            // Leaving the level select reveals the home underneath, found by its Animals text.
            Espresso.pressBack()
            rule.waitUntil(5_000) { hasText("Animals") }
        }
    }

    /** The reward shown for the chosen count (JigsawStorage.levels: 64 gives 10, 100 gives 15). */
    private fun reward(value: String) = rule.waitUntil(5_000) { hasText(value) }

    @Test
    fun swipingTheWheelChoosesTheCountPlayStarts() {
        // A new puzzle with no count kept starts on the default, 64.
        JigsawRepository.getAttr("p201").apply { piece = 0; clearProgress() }
        (PieceResolver.pieceCache.value as MmkvPreferences).putInt(PREF_PIECE, 0)
        // p201 was just reset and the stored count set to 0, so the wheel opens on the default
        // count.
        openLevelSelect("Play") { swipeAndPlay() }
    }

    /**
     * Expects the default's reward (10), swipes until the reward for 100 shows (15), then starts.
     * It checks that both the callback and the stored last count now hold 100.
     */
    private fun swipeAndPlay() {
        reward("10")
        // Picks the scrollable node with no scrollable ancestor; the swipe starts 100 pixels right
        // of its centre and ends 200 pixels left of it, 300 pixels in 400 ms.
        rule.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasScrollToIndexAction()).not())
            .performTouchInput { swipeLeft(startX = centerX + 100f, endX = centerX - 200f, durationMillis = 400) }
        reward("15")
        rule.onNodeWithText("Play").performClick()
        rule.waitUntil(5_000) { JigsawRouter.callback != null }
        assertEquals(100, JigsawRouter.callback?.pieceCount)
        // The chosen count is kept as the stored last count, which the test set to 0 beforehand.
        assertEquals(100, (PieceResolver.pieceCache.value as MmkvPreferences).getInt(PREF_PIECE, 0))
    }

    @Test
    fun inProgressContinuesAtItsLevel() {
        // 36 pieces with progress 40 is unfinished, so the button reads Continue.
        JigsawRepository.getAttr("p201").apply { piece = 36; updateProgress(40) }
        openLevelSelect("Continue") {
            // 5 is the reward for 36 pieces, so the wheel opens on the saved count, not the
            // default.
            reward("5")
            rule.onNodeWithText("Continue").performClick()
            rule.waitUntil(5_000) { JigsawRouter.callback != null }
            assertEquals(36, JigsawRouter.callback?.pieceCount)
        }
    }

    @Test
    fun finishedRestartsOnlyAfterConfirming() {
        // Progress 100 marks the puzzle finished, which makes the button read Restart.
        val attr = JigsawRepository.getAttr("p201").apply { piece = 64; updateProgress(100) }
        // The save file for the 8x8 grid, which is 64 pieces; it is written so that its removal
        // can be checked.
        val saved = File(cv6bbft_2.ms365p12(8, 8, "p201"))
        FileUtils.writeText(saved.path, "[]")
        openLevelSelect("Restart") {
            rule.onNodeWithText("Restart").performClick()
            rule.waitUntil(5_000) { hasText("Start again? Your progress on this puzzle will be lost.") }
            // Nothing starts before confirming: the callback is still null, as cleared in
            // openLevelSelect.
            assertEquals(null, JigsawRouter.callback)
            rule.onNodeWithText("Start new").performClick()
            rule.waitUntil(5_000) { JigsawRouter.callback != null }
            assertEquals(64, JigsawRouter.callback?.pieceCount)
            // Confirming resets the progress of this same attr object and deletes the save file,
            // while play starts at the saved 64.
            assertEquals(0, attr.progress)
            assertFalse(saved.exists())
        }
    }
}
