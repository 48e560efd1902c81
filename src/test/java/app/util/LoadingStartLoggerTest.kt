package app.util

import app.push.PushIntentHandler
import board.BoardLayoutKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingStartLoggerTest {

    // Pending push info waits while the app is in the background; the next app_loading_start
    // then logs it (as the "push" event) and clears it.
    @Test
    fun pendingPushInfoWaitsThenIsConsumed() {
        PushIntentHandler.action = "color"
        PushIntentHandler.detail = "puzzle-1"

        BoardLayoutKt.isPaused = true
        LoadingStartLogger.logLoadingStart("normal", "", "")
        assertEquals("color", PushIntentHandler.action)
        assertEquals("puzzle-1", PushIntentHandler.detail)

        BoardLayoutKt.isPaused = false
        LoadingStartLogger.logLoadingStart("normal", "", "")
        assertNull(PushIntentHandler.action)
        assertNull(PushIntentHandler.detail)
    }
}
