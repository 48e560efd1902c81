package app.jigsaw.detail

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.toast.ToastDelegate
import app.toast.ToastHelper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onRoot
import app.usage.UsageStats
import app.firestore.AppContextHolder
import ads.stats.AdEventStats
import com.google.firebase.analytics.FirebaseAnalytics
import torlerix.ThemePresets
import torlerix.ThemeRegistry
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import app.banner.tapFirstPuzzleOnScreen
import app.config.CoinConfig
import app.db.JigsawRepository
import app.host.JigsawRouter
import app.jigsaw.action.PREF_PIECE
import app.jigsaw.action.PieceResolver
import app.jigsaw.stats.GameStats
import app.storage.MmkvPreferences
import com.moloco.sdk.internal.publisher.cv6bbft_2
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import java.io.File
import java.time.Duration
import jigsaw.loader.JigsawStorage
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
import server.PuzzleServer

/**
 * The play screen of p201 at 6x6, from MainActivity: it loads, draws the 36 pieces in the tray and
 * saves; pieces dragged out of the tray or on the board are placed at home, left loose, or joined;
 * placed pieces are restored on reopening, and the last one opens the complete screen. The cutter keeps the bottom row's first two pieces (30 and 31, homes (0, 500) and
 * (100, 500) on the 600-pixel picture) in the tray's second and third slots.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val tray = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)

    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun progress() = JigsawRepository.getAttr("p201").progress

    /** The number of pieces in the tray's row. */
    private fun trayCount(): Int = (36 downTo 0).first { n ->
        n == 0 || runCatching { rule.onNode(tray).performScrollToIndex(n - 1) }.isSuccess
    }.also { rule.onNode(tray).performScrollToIndex(0) }

    /** From the Library, the first puzzle's level select, then its start button, until the tray shows. */
    private fun openPlay(button: String) {
        rule.tapFirstPuzzleOnScreen()
        rule.waitUntil(10_000) { hasText(button) }
        rule.onNodeWithText(button).performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(tray).fetchSemanticsNodes().isNotEmpty() && progress() >= 1 }
        rule.mainClock.advanceTimeBy(2_000)
    }

    /**
     * The screen point of ([x], [y]) on the 600-pixel picture: the board is fitted to 1032 pixels
     * (24 in from each side), centred in the 1860 pixels above the tray and 144 (the top bar) lower.
     */
    private fun board(x: Float, y: Float) = Offset(24f + 1.72f * x, 558f + 1.72f * y)

    /** Drags the tray's piece in [slot] (168 pixels wide, 192 high) from its middle until the finger is at [to] on the screen. */
    private fun dragFromTray(slot: Int, to: Offset) {
        val top = rule.onNode(tray).fetchSemanticsNode().boundsInRoot.top
        drag(rule.onNode(tray), Offset(168f * slot + 84f, 96f), to - Offset(0f, top))
    }

    /** A finger drag on [node] from [start] to [end] (the node's own coordinates) in 30 steps, then [settle]. */
    private fun drag(node: SemanticsNodeInteraction, start: Offset, end: Offset) {
        node.performTouchInput {
            down(start)
            for (i in 1..30) {
                moveTo(start + (end - start) * (i / 30f))
                advanceEventTime(16)
            }
            up()
        }
        settle()
    }

    /** The drop's animations run to their end, then the main looper's delayed tasks (the save). */
    private fun settle() {
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        rule.waitForIdle()
    }

    private fun play(saved: String? = null, coins: Int? = null, test: (ActivityScenario<MainActivity>) -> Unit) {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        JigsawRepository.getAttr("p201").apply { piece = 0; clearProgress() }
        // The storage folder outlives a test in this JVM: each starts without saved pieces.
        File(JigsawStorage.puzzleFolder("p201")).listFiles { f -> f.name.endsWith(".json") }?.forEach { it.delete() }
        // As on a fresh install the play guide is on (the first drag turns it off), and with it the
        // cutter pins pieces 30 and 31.
        GameStats.guideEnabled = true
        if (saved != null) File(cv6bbft_2.ms365p12(6, 6, "p201")).apply { parentFile.mkdirs() }.writeText(saved)
        if (coins != null) {
            (CoinConfig.configLazy.value as MmkvPreferences).putInt("total_coins", coins)
            CoinConfig.cachedTotalCoins = -1
        }
        (PieceResolver.pieceCache.value as MmkvPreferences).putInt(PREF_PIECE, 36)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { hasText("Animals") }
            openPlay("Play")
            test(it)
        }
        server.stop()
    }

    // A complete screen with no puzzle behind it (as after the process was restarted) shows only
    // the back icon, and the icon leads back home.
    @Test
    fun completeScreenWithoutItsPuzzleGoesHomeByTheBackIcon() {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { hasText("Animals") }
            rule.runOnUiThread { JigsawRouter.openComplete(null) }
            rule.waitUntil(5_000) { !hasText("Animals") }
            Thread.sleep(600)
            rule.onNode(hasClickAction()).performClick()
            rule.waitUntil(5_000) { hasText("Animals") }
        }
        server.stop()
    }

    @Test
    fun playDrawsTheThirtySixPiecesAndSavesProgress() = play {
        assertEquals(36, JigsawRouter.callback?.pieceCount)
        // Loading ends with the progress saved (at least 1 while nothing is placed).
        assertEquals(1, progress())
        assertEquals(36, trayCount())
    }

    @Test
    fun pieceDraggedHomeIsPlacedElsewhereStaysLooseAndBothAreRestored() = play {
        // Piece 30 dropped far from home leaves the tray for the layout area, unplaced: its
        // top-left lands at (347, 185).
        dragFromTray(1, board(400f, 200f))
        assertEquals(1, progress())
        assertEquals(35, trayCount())
        // Dragged on the board by its middle until its top-left is at its home (0, 500): placed,
        // and 1 of 36 is 2%. The placement saves every piece.
        drag(rule.onRoot(), board(397f, 235f), board(50f, 550f))
        assertEquals(2, progress())
        // Piece 31 dropped elsewhere stays loose.
        dragFromTray(1, board(400f, 200f))
        assertEquals(2, progress())
        assertEquals(34, trayCount())
        val saved = File(cv6bbft_2.ms365p12(6, 6, "p201")).readText()
        assertTrue(saved.contains("{\"index\":30,\"sortIndex\":30,\"offsetX\":0,\"offsetY\":0,\"place\":4}"))
        // Leaving and opening the puzzle again restores the placed piece.
        Espresso.pressBack()
        rule.waitUntil(10_000) { hasText("Animals") }
        openPlay("Continue")
        assertEquals(2, progress())
    }

    @Test
    fun neighboursDroppedSideBySideJoin() = play {
        dragFromTray(1, board(300f, 200f))
        // Piece 31 is now in the second slot; dropped one piece width right of piece 30, they join.
        dragFromTray(1, board(400f, 200f))
        assertEquals(34, trayCount())
        assertEquals(1, progress())
        val saved = File(cv6bbft_2.ms365p12(6, 6, "p201")).readText()
        assertTrue(saved, saved.contains("pieceList"))
    }

    @Test
    fun lastPiecePlacedFinishesAndOpensTheCompleteScreen() = play(saved = allButOne, coins = 0) {
        assertEquals(97, progress())
        assertEquals(1, trayCount())
        dragFromTray(0, board(144f, 531f))
        assertEquals(100, progress())
        // The start and the finish reach analytics (the Firebase stand-in).
        assertTrue(FirebaseAnalytics.events.containsAll(listOf("picture_loading_enter", "picture_completion_success")))
        // The complete screen with its save, share and "more puzzles" row, and the level's reward
        // (5 coins at 36 pieces): claimed, the coins fly to the balance, which is stored.
        rule.waitUntil(5_000) { hasText("More puzzles") }
        assertTrue(hasText("Save") && hasText("Share"))
        rule.waitUntil(5_000) { hasText("Claim") }
        rule.onNodeWithText("Claim").performClick()
        rule.waitUntil(5_000) { hasText("Continue") }
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntil(10_000) { !hasText("Continue") }
        assertEquals(5, (CoinConfig.configLazy.value as MmkvPreferences).getInt("total_coins", 0))
        // "More puzzles" returns to the Library.
        rule.onNodeWithText("More puzzles").performClick()
        rule.waitUntil(5_000) { hasText("Animals") }
    }

    /** Saved progress: every piece placed but 31, which is the tray's only piece. */
    private val allButOne = (0 until 36).joinToString(",", "[", "]") { i ->
        "{\"index\":$i,\"sortIndex\":$i,\"offsetX\":0,\"offsetY\":0,\"place\":${if (i == 31) 0 else 4}}"
    }

    private fun toast() = ((ToastHelper.currentToast?.get() as? ToastDelegate)?.textView?.text)?.toString()

    @Test
    fun finishedPictureIsSavedWithoutTheWatermarkAndShared() = play(saved = allButOne, coins = 0) { scenario ->
        dragFromTray(0, board(144f, 531f))
        // Watching the rewarded ad (stand-in) claims three times the level's 5 coins.
        rule.waitUntil(5_000) { hasText("Watch") }
        rule.onNodeWithText("Watch").performClick()
        rule.waitUntil(5_000) { hasText("Continue") }
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntil(10_000) { !hasText("Continue") && !hasText("15") }
        assertEquals(15, CoinConfig.getTotalCoins())
        // A watermarked picture's Save opens the share/save sheet; its rewarded ad removes the watermark.
        assertTrue(JigsawRepository.getAttr("p201").watermark)
        rule.onNodeWithText("Save").performClick()
        rule.waitUntil(5_000) { hasText("Remove watermark") }
        rule.onNodeWithText("Remove watermark").performClick()
        settle()
        assertEquals("Watermark removed", toast())
        assertFalse(JigsawRepository.getAttr("p201").watermark)
        // The sheet's Save writes the picture to the gallery's Pictures folder.
        rule.onAllNodesWithText("Save").onLast().performClick()
        val resolver = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver)
        rule.waitUntil(10_000) { settle(); toast() == "Saved to the gallery" }
        val saved = resolver.insertStatements.single().contentValues
        assertEquals("Pictures", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // Without the watermark, Share goes straight to the share sheet with the picture.
        rule.onNodeWithText("Share").performClick()
        var chooser: Intent? = null
        rule.waitUntil(10_000) { settle(); scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }; chooser != null }
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals(2, resolver.insertStatements.size)
    }

    @Test
    fun hintPlacesPiecesAndLowersTheCount() {
        // Three hints given (as a rewarded ad adds them); none used.
        UsageStats.payedHints = 3
        UsageStats.storage.putInt("used_hints", 0)
        play {
            // The tips button is the top bar's last one; its badge shows the count.
            assertTrue(hasText("3"))
            topBarButton(5)
            settle()
            // With 36 pieces unplaced a hint places two (2 of 36 is 5%), and the badge reads 2.
            assertEquals(5, progress())
            assertEquals(34, trayCount())
            assertTrue(hasText("2"))
        }
    }

    @Test
    fun hintWithNoneLeftPlaysTheRewardedAdAndGrantsTwo() {
        UsageStats.payedHints = 0
        UsageStats.storage.putInt("used_hints", 0)
        AppContextHolder.newbieTipsCount = 0
        play {
            val watched = FirebaseAnalytics.events.count { it == "rewarded_ad_view" }
            topBarButton(5)
            settle()
            // The stand-in ad was shown to its end, and its reward is two hints.
            assertEquals(watched + 1, FirebaseAnalytics.events.count { it == "rewarded_ad_view" })
            assertEquals(2, UsageStats.current())
            assertEquals(36, trayCount())
        }
    }

    @Test
    fun leavingAnUnfinishedPuzzleShowsTheQuitInterstitialOnlyAfterTheNewbiePlays() {
        AppContextHolder.interstitialAdExitTrigger = true
        AppContextHolder.interstitialAdNewbieLevel = 1
        AppContextHolder.interstitialAdNewbieTime = Int.MAX_VALUE / 1000
        GameStats.picOpenedCount = 0
        // No rewarded ad within the last 90 s (the hint test's would hold the interstitial back).
        AdEventStats.rewardDisplayTime = 0L
        val shown = { FirebaseAnalytics.events.count { it == "interstitial_ad_display" } }
        play {
            // The first puzzle opened: leaving shows nothing.
            Espresso.pressBack()
            rule.waitUntil(10_000) { hasText("Animals") }
            settle()
            assertEquals(0, shown())
            // The second: the quit interstitial (stand-in) is shown as the play screen closes.
            openPlay("Continue")
            Espresso.pressBack()
            rule.waitUntil(10_000) { hasText("Animals") }
            settle()
            assertEquals(1, shown())
        }
        AppContextHolder.interstitialAdExitTrigger = false
    }

    /** The top bar's buttons from left to right: back, clear, border-only, preview, themes, hints. */
    private fun topBarButton(index: Int) {
        val buttons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom < 400 }.sortedBy { it.boundsInRoot.left }
        rule.onNode(SemanticsMatcher("button") { it.id == buttons[index].id }).performClick()
        rule.waitForIdle()
    }

    @Test
    fun topBarClearsFiltersPreviewsAndKeepsATheme() = play {
        // Clear sends a loose piece back to the tray.
        dragFromTray(1, board(400f, 200f))
        assertEquals(35, trayCount())
        topBarButton(1)
        settle()
        assertEquals(36, trayCount())
        // Border-only: the 6x6 border has 20 pieces.
        topBarButton(2)
        assertEquals(20, trayCount())
        // Preview: the whole picture shows below the bar, is dragged about, and closes from its corner.
        topBarButton(3)
        val close = { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top >= 216 && it.boundsInRoot.bottom < 1000 } }
        val corner = close().single().boundsInRoot
        rule.onRoot().performTouchInput { swipe(corner.center - Offset(200f, -200f), corner.center - Offset(0f, -300f), 300) }
        rule.waitForIdle()
        // It follows the finger beyond the touch slop.
        assertTrue(close().single().boundsInRoot.left > corner.left + 100f)
        rule.onNode(SemanticsMatcher("close") { it.id == close().single().id }).performClick()
        rule.waitForIdle()
        assertTrue(close().isEmpty())
        // The themes button opens the six themes in rows of three; the second is chosen and stored.
        topBarButton(4)
        rule.mainClock.advanceTimeBy(1_000)
        val themes = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top >= 216 && it.boundsInRoot.bottom <= 600 }
        assertEquals(6, themes.size)
        rule.onNode(SemanticsMatcher("theme") { it.id == themes[1].id }).performClick()
        rule.waitForIdle()
        assertEquals(ThemePresets.theme1002, ThemeRegistry.selectedTheme())
    }
}
