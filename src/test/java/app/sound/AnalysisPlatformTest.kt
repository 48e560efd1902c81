/*
 * Checks that AnalysisPlatform.cancelTask removes only the delayed tasks posted under the given
 * token.
 */
package app.sound

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalysisPlatformTest {

    // Cancelling a token drops only the tasks posted under it; the others run after their delay.
    @Test
    fun cancelDropsOnlyThatTokensTasks() {
        var ran = 0
        val kept = Any()
        val dropped = Any()
        AnalysisPlatform.postTask(kept, 100L) { ran += 1 }
        AnalysisPlatform.postTask(dropped, 100L) { ran += 10 }
        AnalysisPlatform.cancelTask(dropped)
        // Each task adds a different amount, so ran shows which ones fired. At 50 ms the 100 ms
        // delay is not yet over and nothing has run. After 150 ms in all, only the kept task's 1
        // has been added.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        assertEquals(0, ran)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(1, ran)
    }
}
