/*
 * Checks how LifecycleTracker's create handling sets Clock's retention day from the install time
 * in the appEnv store and the day recorded before. The first create, with day 0 recorded, leaves
 * the day at 0. After today's first-entry time is cleared, a create with day 1 recorded moves the
 * day to 2.
 */
package app.stats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.config.StorageConfig
import app.firestore.AppContextHolder
import app.storage.MmkvPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetentionStepTest {

    // Two days after install the day-2 step is taken only when day 1 was recorded the day before.
    @Test
    fun dayTwoStepNeedsDayOne() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        // Install time is set two days before now, so the current day is day 2 after install.
        MmkvPreferences(StorageConfig.rootDir(), "appEnv")
            .putLong("install_time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }

        Clock.setRetentionDay(0)
        LifecycleTracker(1).onCreate(owner)
        assertEquals(0, Clock.retentionDay())

        // A new day's first entry.
        Clock.todayFirstIntoTime = 0L
        // Both the in-memory and the stored first-entry times are zeroed, so the next create
        // counts as the day's first entry.
        Clock.putLong("today_first_into_time", 0L)
        Clock.setRetentionDay(1)
        LifecycleTracker(1).onCreate(owner)
        assertEquals(2, Clock.retentionDay())
    }
}
