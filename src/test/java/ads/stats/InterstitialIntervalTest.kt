package ads.stats

import androidx.test.core.app.ApplicationProvider
import app.ads2.InterstitialAdDispatcher
import app.firestore.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialIntervalTest {

    // An interstitial is asked for only once the interval since the last one has passed and no
    // rewarded ad was shown in the last 90 s; otherwise show() asks the adapter for nothing.
    @Test
    fun showAsksForAnAdOnlyOutsideTheIntervals() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        AppContextHolder.interstitialAdNewbieLevel = -1
        AppContextHolder.interstitialAdWaitTime = 60
        val manager = InterstitialAdManager()
        val now = System.currentTimeMillis()

        InterstitialAdDispatcher.loadRequestId = -1
        AdEventStats.interstitialDisplayTime = now - 30_000L
        AdEventStats.rewardDisplayTime = 0L
        manager.show("exit")
        assertNotEquals(manager.instanceId, InterstitialAdDispatcher.loadRequestId)

        AdEventStats.interstitialDisplayTime = now - 61_000L
        AdEventStats.rewardDisplayTime = now - 30_000L
        manager.show("exit")
        assertNotEquals(manager.instanceId, InterstitialAdDispatcher.loadRequestId)

        AdEventStats.rewardDisplayTime = now - 91_000L
        manager.show("exit")
        assertEquals(manager.instanceId, InterstitialAdDispatcher.loadRequestId)
    }
}
