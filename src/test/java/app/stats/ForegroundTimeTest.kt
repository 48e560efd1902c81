/*
 * Checks how LifecycleTracker's pause handling takes the foreground span out of Clock's stored
 * unreported active time, using a bare LifecycleOwner so no activity is needed.
 */
package app.stats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForegroundTimeTest {

    // On pause the foreground span since resume is reported and taken off the stored unreported time.
    @Test
    fun pauseTakesForegroundSpanOffStoredTime() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        // Ten minutes are stored as unreported active time before the resume.
        Clock.putLong("user_last_active_time", 10 * 60_000L)
        Clock.lastActiveTime = -1L
        val tracker = LifecycleTracker(0)

        tracker.onResume(owner)
        // Moving the resume mark back three minutes makes the span measured at pause about 3
        // minutes, so 10 − 3 leaves 7 minutes stored. The one-second window below covers the real
        // time between resume and pause. foregroundTime must be back at 0 once reported.
        AdRevenueReporter.foregroundTime -= 3 * 60_000L // resumed three minutes ago
        tracker.onPause(owner)

        val left = Clock.getLong("user_last_active_time", -1L)
        assertTrue(left in 7 * 60_000L - 1_000L..7 * 60_000L)
        assertEquals(0L, AdRevenueReporter.foregroundTime)
    }
}
