package app.reward.dialog

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.config.CoinConfig
import app.storage.MmkvPreferences
import com.renleria.puzzle.Application
import com.renleria.puzzle.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PuzzleServer

/**
 * The Library's coins bar opens the free-coins dialog: watching its rewarded ad (stand-in) adds the
 * configured free coins (10 on the stand-in server), closing it adds none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardCoinsDialogTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun storedCoins() = (CoinConfig.configLazy.value as MmkvPreferences).getInt("total_coins", -1)

    private val message = "Watch a video to get free coins"

    @Test
    fun watchingAddsTheFreeCoinsAndClosingAddsNone() {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        (CoinConfig.configLazy.value as MmkvPreferences).putInt("total_coins", 12345)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { count("Animals") > 0 }
            // Above 9999 the bar shows "9999+".
            rule.onNodeWithText("9999+").performClick()
            rule.waitUntil(5_000) { count(message) > 0 }
            // Closed from its corner icon: the balance stays.
            rule.onNode(hasClickAction() and hasAnySibling(hasText(message)) and !hasText("Watch")).performClick()
            rule.mainClock.advanceTimeBy(1_000)
            assertEquals(0, count(message))
            assertEquals(12345, storedCoins())
            // Watched: the coins fly to the bar, and the new balance is stored.
            // The bar drops taps within 500 ms of its last one.
            Thread.sleep(600)
            rule.onNodeWithText("9999+").performClick()
            rule.waitUntil(5_000) { count(message) > 0 }
            rule.onNodeWithText("Watch").performClick()
            rule.waitUntil(5_000) { count("Continue") > 0 }
            rule.onNodeWithText("Continue").performClick()
            rule.waitUntil(10_000) { count("Continue") == 0 }
            assertEquals(12355, storedCoins())
        }
        server.stop()
    }
}
