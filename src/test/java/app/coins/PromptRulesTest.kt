package app.coins

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import app.data.WelcomeData
import app.firestore.AppContextHolder
import app.jigsaw.stats.GameStats
import app.storage.CommonCategory
import app.util.BaseValueEncoder
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.PuzzleServer

/** The start-up prompts (loadPrompts): a holiday welcome once a year, else the rating prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromptRulesTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val welcome = mutableStateOf<WelcomeData?>(null)
    private val showWelcome = mutableStateOf(false)
    private val overlay = mutableStateOf(true)
    private val rating = mutableStateOf(false)

    /** Runs [block] with "today" on [month]/[day] of 2026 (on this thread). */
    private fun <T> on(month: Int, day: Int, block: () -> T): T {
        val today = Calendar.getInstance().apply { set(2026, month - 1, day, 12, 0) }
        Mockito.mockStatic(Calendar::class.java, Mockito.CALLS_REAL_METHODS).use { calendar ->
            calendar.`when`<Calendar> { Calendar.getInstance() }.thenAnswer { today.clone() }
            return block()
        }
    }

    private fun prompts() = runBlocking { loadPrompts(true, welcome, showWelcome, overlay, rating) }

    // On Dec 25 MainActivity shows the Christmas welcome, and only on its first start that year.
    @Test
    fun christmasWelcomeShowsOnceAYear() = on(12, 25) {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        repeat(2) {
            ActivityScenario.launch(MainActivity::class.java).use {
                rule.waitUntil(15_000) { rule.onAllNodesWithText("Animals").fetchSemanticsNodes().isNotEmpty() }
                rule.mainClock.advanceTimeBy(1_000)
                // The welcome (its lottie placeholder) is a dialog window over the Library; the
                // second start shows none.
                assertEquals(1, ShadowDialog.getShownDialogs().size)
            }
        }
        assertTrue(CommonCategory.COMMON.getBoolean("2026welcome_xmas_showed", false))
        server.stop()
    }

    // Jan 1 has the new-year welcome; an ordinary day none, and then the rating prompt may come.
    @Test
    fun newYearWelcomeAndNoneOnOtherDays() {
        on(1, 1) { prompts() }
        assertEquals("lottie/newyear.lottie", welcome.value?.lottiePath)
        on(1, 1) { prompts() }
        assertFalse(showWelcome.value)
        on(3, 10) { prompts() }
        assertFalse(showWelcome.value)
        assertFalse(overlay.value)
    }

    // The first rating prompt needs the guide on and enough finished pictures; a second one comes
    // 4 to 10 days after the first, and then no more.
    @Test
    fun ratingPromptAfterEnoughPicturesThenOnceMore() = on(3, 10) {
        AppContextHolder.ratingGuideEnable = true
        AppContextHolder.ratingGuideImages = 3
        GameStats.finishedPicCount = 2
        prompts()
        assertFalse(rating.value)
        GameStats.finishedPicCount = 3
        prompts()
        assertTrue(rating.value)
        assertTrue(CommonCategory.COMMON.getBoolean("first_rating_showed", false))
        // A day later: not yet.
        BaseValueEncoder.pendingId = System.currentTimeMillis() - 86_400_000L
        prompts()
        assertFalse(rating.value)
        // Eleven days later: the second and last.
        BaseValueEncoder.pendingId = System.currentTimeMillis() - 11 * 86_400_000L
        prompts()
        assertTrue(rating.value)
        prompts()
        assertFalse(rating.value)
        // Off in the remote config: never.
        AppContextHolder.ratingGuideEnable = false
        CommonCategory.COMMON.putBoolean("next_rating_showed", false)
        prompts()
        assertFalse(rating.value)
    }
}
