package app.banner

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.host.JigsawRouter
import app.toast.ToastDelegate
import app.toast.ToastHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.puzzle.Application
import com.renleria.puzzle.R
import com.renleria.puzzle.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PuzzleServer
import java.io.File
import java.time.Duration

/**
 * Taps in the Library tab, from MainActivity with the stand-in server. The server's banners
 * (init_data.json) are, by page: 0 type 0, 1 type 2, 2 type 1, 3 type 4 (collection "spring"),
 * 4 type 5 (p101), 5 type 7 (p201).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryTapTest {
    @get:Rule val rule = createEmptyComposeRule()

    companion object {
        // One server for the class: the Retrofit client keeps the first address it is given.
        val server: PuzzleServer by lazy { PuzzleServer.start(File("stubs/server/data")) }
    }

    private fun launchLibrary(test: () -> Unit) {
        System.setProperty("puzzle.server", server.baseUrl())
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { rule.onAllNodesWithText("Animals").fetchSemanticsNodes().isNotEmpty() }
            // The banner pager and the category pager with its grids
            rule.waitUntil(15_000) { rule.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().size >= 3 }
            test()
        }
    }

    private fun tapBanner(page: Int) {
        val pager = rule.onAllNodes(hasScrollToIndexAction())[0]
        pager.performScrollToIndex(page)
        pager.performTouchInput { click(center) }
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun eventsSince(count: Int) = FirebaseAnalytics.events.drop(count)

    // A puzzle in a category grid opens level select for that puzzle and logs the picture page.
    @Test
    fun puzzleTapOpensLevelSelect() = launchLibrary {
        val before = FirebaseAnalytics.events.size
        // The first cell of the page on screen: on the install day that is the second category.
        rule.tapFirstPuzzleOnScreen()
        waitForText("Play")
        assertEquals("p201", JigsawRouter.detail?.uuid)
        assertTrue(eventsSince(before).containsAll(listOf("picture_coloring_page", "paint_network_status")))
    }

    // Type 2 opens the banner's URL in a viewer; type 1 goes home.
    @Test
    fun linkAndHomeBanners() = launchLibrary {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        app.clearNextStartedActivities()
        tapBanner(1)
        rule.waitForIdle()
        val started = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("https://example.com/news", started?.dataString)

        val before = FirebaseAnalytics.events.size
        tapBanner(2)
        rule.waitForIdle()
        assertEquals(listOf("homepage_banner_click"), eventsSince(before).filter { it.startsWith("homepage") })
        assertTrue(rule.onAllNodesWithText("Animals").fetchSemanticsNodes().isNotEmpty())
    }

    // Types 5 and 7 open level select for the banner's puzzle.
    @Test
    fun puzzleBannersOpenLevelSelect() {
        for ((page, uuid) in listOf(4 to "p101", 5 to "p201")) {
            JigsawRouter.detail = null
            launchLibrary {
                tapBanner(page)
                waitForText("Play")
                assertEquals(uuid, JigsawRouter.detail?.uuid)
            }
        }
    }

    // Type 4 opens the collection. There the free first puzzle opens level select (with the
    // day-1 event), a locked one only tells that coins are short.
    @Test
    fun collectionBannerAndUnlockRule() = launchLibrary {
        tapBanner(3)
        waitForText("Spring")
        assertEquals("spring", JigsawRouter.resultData?.uuid)
        val items = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        rule.waitUntil(10_000) { rule.onAllNodes(items).fetchSemanticsNodes().size >= 2 }

        JigsawRouter.detail = null
        rule.onAllNodes(items)[1].performClick()
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(null, JigsawRouter.detail)
        assertEquals(ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.collection_unlock_not_enough_coins_tips), ((ToastHelper.currentToast?.get() as? ToastDelegate)?.textView?.text)?.toString())

        val before = FirebaseAnalytics.events.size
        rule.onAllNodes(items)[0].performClick()
        waitForText("Play")
        assertEquals("p1101", JigsawRouter.detail?.uuid)
        assertTrue(eventsSince(before).contains("day1_click_daily_1pic"))
    }
}
