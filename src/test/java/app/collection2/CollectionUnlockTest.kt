/*
 * Checks unlocking a collection from its detail screen under Robolectric, with a lazily started
 * PuzzleServer shared by the class. setCoins writes the balance to the MMKV store and resets
 * CoinConfig's cached balance to -1, so the value just written is the one read back.
 * openCollection then launches MainActivity, opens the Collections tab and the named collection,
 * and waits until it settles. With 250 coins, an unlock leaves 150, is stored in the database and
 * holds after a simulated restart. With 50 coins, only a toast appears and nothing changes.
 */
package app.collection2

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.CoinConfig
import app.db.JigsawRepository
import app.db.JigsawSyncLoader
import app.toast.ToastDelegate
import app.toast.ToastHelper
import com.renleria.puzzle.Application
import com.renleria.puzzle.R
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.storage.MmkvPreferences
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

/** Unlocking a collection from its detail with the coins (price 100, AppContextHolder.collectionsUnlockNumber). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionUnlockTest {
    @get:Rule val rule = createEmptyComposeRule()

    companion object {
        val server: PuzzleServer by lazy { PuzzleServer.start(File("stubs/server/data")) }
    }

    private fun setCoins(coins: Int) {
        (CoinConfig.configLazy.value as MmkvPreferences).putInt("total_coins", coins)
        CoinConfig.cachedTotalCoins = -1
    }

    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Opens the Collections tab, then the named collection, and waits for its unlock state. */
    private fun openCollection(name: String, test: () -> Unit) {
        System.setProperty("puzzle.server", server.baseUrl())
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(15_000) { hasText("Landscapes") }
            rule.onNodeWithText("Collection").performClick()
            rule.waitUntil(10_000) { hasText(name) }
            rule.onNodeWithText(name).performClick()
            // Three outcomes end the wait: a locked collection shows "Unlock", an open one shows
            // "Play", or the repository already holds its lowercased uuid ("Spring" becomes
            // "spring").
            rule.waitUntil(10_000) { hasText("Unlock") || hasText("Play") || JigsawRepository.containsUuid(name.lowercase()) }
            rule.waitForIdle()
            test()
        }
    }

    /**
     * Steps the Compose clock and the main Looper together in 100 ms slices, so animations and
     * posted work stay in step. For example, 6,000 ms takes 60 steps, while 250 ms takes only 2,
     * because the remainder is dropped. Auto-advance is turned back on afterwards.
     */
    private fun advance(millis: Long) {
        rule.mainClock.autoAdvance = false
        repeat((millis / 100).toInt()) {
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        rule.mainClock.autoAdvance = true
        rule.waitForIdle()
    }

    @Test
    fun enoughCoinsUnlockAndKeepItAfterRestart() {
        setCoins(250)
        openCollection("Spring") {
            rule.onNodeWithText("Unlock").performClick()
            // The ten coins fly to the button, then the collection opens (4 s later).
            advance(6_000)
            rule.waitUntil(5_000) { !hasText("Unlock") }
            // 250 minus the price of 100 leaves 150.
            assertEquals(150, CoinConfig.getTotalCoins())
        }
        rule.waitUntil(5_000) {
            // The unlock is written off the main thread, so the test polls the stored collection
            // attributes until a row for "spring" appears.
            runBlocking(Dispatchers.IO) { JigsawDb.dbLock.value.collectionAttrDao().getAttrsOfPage(10, 0) }.any { it.uuid == "spring" }
        }

        // A new process holds nothing in memory: the start's loader reads the stored collections.
        JigsawRepository.uuidMap.clear()
        CoinConfig.cachedTotalCoins = -1
        runBlocking(Dispatchers.IO) { JigsawSyncLoader().load() }
        openCollection("Spring") {
            assertTrue(!hasText("Unlock"))
            assertEquals(150, CoinConfig.getTotalCoins())
        }
    }

    @Test
    fun tooFewCoinsOnlyTell() {
        // 50 coins is below the price of 100, so the unlock must be refused.
        setCoins(50)
        openCollection("Sea") {
            rule.onNodeWithText("Unlock").performClick()
            advance(6_000)
            assertEquals(
                ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.collection_unlock_not_enough_coins_tips),
                ((ToastHelper.currentToast?.get() as? ToastDelegate)?.textView?.text)?.toString()
            )
            assertTrue(hasText("Unlock"))
            assertEquals(50, CoinConfig.getTotalCoins())
            // The refused unlock leaves "sea" out of the repository, as well as leaving the
            // balance at 50.
            assertTrue(!JigsawRepository.containsUuid("sea"))
        }
    }
}
