/*
 * Checks UsageStats.current() against the newbie allowance, payedHints and consumeHint.
 */
package app.usage

import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HintCountTest {

    // Hints left are the newbie allowance plus those given, less those used, and never below zero.
    @Test
    fun hintsLeftCountAllowanceAndGivenLessUsed() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        // The allowance of 3 plus 2 in payedHints, less 1 used, leaves 4. Six more uses would give
        // -2, which current() holds at 0.
        AppContextHolder.newbieTipsCount = 3
        UsageStats.payedHints = 2
        UsageStats.consumeHint()
        assertEquals(4, UsageStats.current())

        repeat(6) { UsageStats.consumeHint() }
        assertEquals(0, UsageStats.current())
    }
}
