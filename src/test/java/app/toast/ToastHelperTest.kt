/*
 * Checks ToastHelper's 200 ms debounce: two quick showText calls produce one toast, carrying the
 * later text.
 */
package app.toast

import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToastHelperTest {

    // Requests within 200 ms replace one another: only the last one is shown, once the 200 ms pass.
    @Test
    fun requestsWithinTheDebounceShowOnlyTheLast() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        ToastHelper.showText("first")
        ToastHelper.showText("second")
        // At 100 ms the wait is not over, so there is no toast yet. After 150 ms more, 250 ms in
        // all, the delay has passed and only "second" is shown, because the first request was
        // replaced.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(0, ShadowToast.shownToastCount())
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("second", ShadowToast.getTextOfLatestToast())
    }
}
