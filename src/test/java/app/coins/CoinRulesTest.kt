package app.coins

import androidx.test.core.app.ApplicationProvider
import app.config.CoinConfig
import app.dialogs.AddCoins
import app.firestore.AppContextHolder
import app.storage.MmkvPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoinRulesTest {

    private fun stored() = (CoinConfig.configLazy.value as MmkvPreferences).getInt("total_coins", -1)

    // With nothing stored the balance is the default; coins added or spent are stored at once,
    // and a spend beyond the balance leaves 0, not a debt.
    @Test
    fun addedCoinsAreStoredAndTheBalanceNeverGoesBelowZero() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        assertEquals(AppContextHolder.DEFAULT_TOTAL_COINS, CoinConfig.getTotalCoins())
        val model = PuzzleDetailViewModel()
        model.dispatchIntent(AddCoins(5))
        assertEquals(5, stored())
        model.dispatchIntent(AddCoins(-8))
        assertEquals(0, stored())
        assertEquals(0, CoinConfig.getTotalCoins())
    }
}
