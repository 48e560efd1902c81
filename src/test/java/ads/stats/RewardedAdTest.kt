/*
 * Checks that showing a rewarded ad through RewardedAdController calls its callback's execute and
 * onClosed exactly once each. A host activity is set up, the controller is registered as a reward
 * listener on the current ad manager, and then the ad is loaded and shown, with the main looper
 * idled after each step so posted callbacks run.
 */
package ads.stats

import ads.AdCallback
import ads.AdProvider
import android.os.Looper
import com.renleria.framework.ActivityBase
import com.renleria.puzzle.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardedAdTest {
    /**
     * A bare ActivityBase subclass, so Robolectric has an activity to build and set up.
     */
    class Host : ActivityBase()

    // A watched rewarded ad (loaded through the app's own ad layer) grants its reward once, as it
    // closes.
    @Test
    fun rewardIsGrantedOnceWhenTheAdCloses() {
        Robolectric.buildActivity(Host::class.java).setup()
        val controller = RewardedAdController()
        AdProvider.currentAdManager()!!.addRewardAdListener(controller)
        var granted = 0
        var closed = 0
        controller.callback = object : AdCallback() {
            override fun execute() { granted++ }
            override fun onClosed() { closed++ }
        }
        controller.loadAd()
        /**
         * Runs what the load posted to the main thread before the ad is shown.
         */
        shadowOf(Looper.getMainLooper()).idle()

        controller.showForScene("hint")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, granted)
        assertEquals(1, closed)
    }
}
