package zaltavo

import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.PuzzleServer
import java.io.File
import java.util.concurrent.TimeUnit

private fun layoutTree(node: LayoutInfo): List<LayoutInfo> =
    listOf(node) + (node.javaClass.getMethod("getChildren\$ui_release").invoke(node) as List<*>)
        .flatMap { layoutTree(it as LayoutInfo) }

/** True while ZaltaVo.Content draws the finger on screen: a 48dp image on a graphics layer block, inside the window. */
private fun ComposeTestRule.fingerShown(): Boolean {
    val size = 48 * 3 // guide_finger_size at xxhdpi
    return onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { layoutTree(it.layoutInfo) }.any { n ->
        val kinds = n.getModifierInfo().map { it.modifier.javaClass.simpleName }
        n.isPlaced && n.width == size && n.height == size && "BlockGraphicsLayerElement" in kinds && "PainterElement" in kinds &&
            !n.coordinates.boundsInWindow().isEmpty
    }
}

/** Lets [ms] of main-looper time pass (the guide's show task waits on it), a quarter second at a time. */
private fun ComposeTestRule.pass(ms: Long) {
    repeat((ms / 250).toInt()) {
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        waitForIdle()
    }
}

/** Launches MainActivity against the stand-in server and waits for the Library tab's categories. */
private fun ComposeTestRule.onLibrary(block: (ActivityScenario<MainActivity>) -> Unit) {
    val server = PuzzleServer.start(File("stubs/server/data"))
    System.setProperty("puzzle.server", server.baseUrl())
    try {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitUntil(15_000) { onAllNodesWithText("Animals").fetchSemanticsNodes().isNotEmpty() }
            block(it)
        }
    } finally {
        server.stop()
        System.clearProperty("puzzle.server")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
class FirstDayGuideTest {
    @get:Rule val rule = createEmptyComposeRule()

    // Install day: the finger shows after the load, hides while a press lasts, comes back after the
    // release, and is gone for good once a puzzle has been tapped.
    @Test
    fun guideShowsUntilAPuzzleIsTapped() = rule.onLibrary { scenario ->
        rule.pass(3500)
        assertTrue(rule.fingerShown())
        rule.onAllNodesWithText("Animals")[0].performTouchInput { down(center) }
        rule.pass(500)
        assertFalse(rule.fingerShown())
        rule.onAllNodesWithText("Animals")[0].performTouchInput { up() }
        rule.pass(2500)
        assertTrue(rule.fingerShown())

        val puzzle = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.left >= 0f && it.boundsInRoot.top > 900f && it.size.width == it.size.height }
        rule.onRoot().performTouchInput { click(puzzle.boundsInRoot.center) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Animals").fetchSemanticsNodes().isEmpty() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Animals").fetchSemanticsNodes().isNotEmpty() }
        rule.pass(3500)
        assertFalse(rule.fingerShown())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
class LibraryPageShowTest {
    @get:Rule val rule = createEmptyComposeRule()

    // Showing the Library tab logs library_page_show.
    @Test
    fun libraryTabLogsPageShow() = rule.onLibrary {
        rule.waitUntil(5_000) { "library_page_show" in FirebaseAnalytics.events }
    }
}
