package app.banner

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.renleria.puzzle.Application
import com.renleria.puzzle.data.model.LibraryDetail
import com.renleria.puzzle.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import paging.state.LoadInitCached
import paging.state.LoadInitSuccess
import paging.state.LoadMoreSuccess
import server.PuzzleServer
import server.startServerOnCopy
import java.io.File
import java.net.ServerSocket
import androidx.test.core.app.ApplicationProvider
import com.renleria.puzzle.R
import android.widget.TextView
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

/** The Library tab, driven from MainActivity against the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryTabTest {

    companion object {
        // One server for the class (the app builds its API client once), on a copy of the stand-in
        // data where Flowers (category 2) holds 70 paints: more than one page of 60.
        private lateinit var server: PuzzleServer
        private lateinit var data: File

        @JvmStatic
        @BeforeClass
        fun startServer() {
            val (started, copy) = startServerOnCopy("library") { data ->
                val paints = JsonParser.parseString(File(data, "category_paints.json").readText()).asJsonObject
                for (id in 207..270) {
                    paints.getAsJsonArray("2").add(JsonParser.parseString("""{"id":$id,"paint_id":"p$id","i512_url":"{base}images/p$id.png","unlock_type":0}"""))
                }
                File(data, "category_paints.json").writeText(paints.toString())
            }
            server = started
            data = copy
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("puzzle.server")
        }
    }

    @get:Rule val rule = createEmptyComposeRule()

    private fun serverPaints(categoryId: String) =
        JsonParser.parseString(File(data, "category_paints.json").readText()).asJsonObject
            .getAsJsonArray(categoryId).map { it.asJsonObject["paint_id"].asString }

    /** The category page's state: its view model is kept at activity scope under the category's uid. */
    private fun state(scenario: ActivityScenario<MainActivity>, categoryUid: String): Any? {
        var state: Any? = null
        scenario.onActivity { state = ViewModelProvider(it)[categoryUid, CategoryViewModel::class.java].currentState.value }
        return state
    }

    /** The paint ids the category's page holds now. */
    private fun shown(scenario: ActivityScenario<MainActivity>, categoryUid: String): List<String> =
        when (val state = state(scenario, categoryUid)) {
            is LoadInitCached<*> -> state.dataList
            is LoadInitSuccess<*> -> state.dataList
            is LoadMoreSuccess<*> -> state.dataList
            else -> emptyList<Any>()
        }.map { (it as LibraryDetail).uuid }

    // The pager of category grids (the banner carousel above scrolls sideways too).
    private val categoryPager = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and
        hasAnyChild(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    // The category grids; those of pages off screen have empty bounds.
    private val shownGrid = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and
        SemanticsMatcher("on screen") { it.boundsInRoot.left >= 0f && it.boundsInRoot.width > 0f }

    /** The category pager's current page, from its scroll position. */
    private fun currentPage(): Int {
        val pager = rule.onNode(categoryPager).fetchSemanticsNode()
        return Math.round(pager.config[SemanticsProperties.HorizontalScrollAxisRange].value() / pager.size.width)
    }

    /** The puzzle cells the grid on screen (the current category's page) shows. */
    private fun shownCells(): Int =
        rule.onAllNodes(shownGrid).fetchSemanticsNodes().singleOrNull()?.children?.count { it.config.contains(SemanticsActions.OnClick) } ?: 0

    private fun launch(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Landscapes").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    // The tab shows the server's banner and categories, and the current category's puzzles: on
    // the install day the second category (Flowers) with its first page from the server.
    @Test
    fun tabShowsBannersCategoriesAndTheCurrentCategorysPuzzles() {
        launch().use { scenario ->
            val banner = JsonParser.parseString(File(data, "init_data.json").readText()).asJsonObject
                .getAsJsonArray("banner")[0].asJsonObject["image"].asString.replace("{base}", "/")
            // The first test of the class also waits for the app's cold start (the banner's image
            // is fetched by the image loader in the background).
            rule.waitUntil(60_000) {
                state(scenario, "flowers") is LoadInitSuccess<*> && shownCells() > 0 && banner in server.requests
            }
            listOf("Animals", "Flowers", "Landscapes").forEach { rule.onNodeWithText(it).assertExists() }
            assertEquals(1, currentPage())
            assertEquals(serverPaints("2").take(60), shown(scenario, "flowers"))
        }
    }

    // A tap on a category's tab moves the pager to that category's page, which shows its puzzles
    // (Animals: all six in view).
    @Test
    fun tabTapShowsThatCategorysPuzzles() {
        launch().use { scenario ->
            rule.waitUntil(30_000) { state(scenario, "animals") is LoadInitSuccess<*> && shownCells() > 0 }
            rule.onNodeWithText("Animals").performClick()
            rule.waitUntil(5_000) { currentPage() == 0 && shownCells() == serverPaints("1").size }
            assertEquals(serverPaints("1"), shown(scenario, "animals"))
        }
    }

    // The next page (at offset 60) is asked for only once the grid is scrolled to its end, and is
    // appended to the first.
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        launch().use { scenario ->
            rule.waitUntil(30_000) { state(scenario, "flowers") is LoadInitSuccess<*> && shownCells() > 0 }
            Thread.sleep(1_000)
            rule.waitForIdle()
            assertEquals(60, shown(scenario, "flowers").size)
            rule.onNode(shownGrid).performScrollToIndex(59)
            rule.waitUntil(5_000) { shown(scenario, "flowers").size > 60 }
            assertEquals(serverPaints("2"), shown(scenario, "flowers"))
        }
    }
}

/** A load that fails (the server unreachable) says so (a class of its own: a fresh client and no cache). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryLoadFailureTest {

    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun clearServer() {
        System.clearProperty("puzzle.server")
    }

    // The category pages' loads fail: the tab shows the load_error_tips toast.
    @Test
    fun failedLoadShowsLoadErrorTips() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("puzzle.server", "http://127.0.0.1:$port/")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val tips = ApplicationProvider.getApplicationContext<Application>().getString(R.string.load_error_tips)
            // The toast is posted 200 ms on and, over a live activity, added to its window.
            rule.waitUntil(15_000) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                var texts = emptyList<CharSequence>()
                scenario.onActivity { texts = Shadow.extract<ShadowWindowManagerImpl>(it.windowManager).views.mapNotNull { v -> (v as? TextView)?.text } }
                tips in texts
            }
        }
    }
}
