/*
 * Runs a deep-link intent through DeepLinkHandler under Robolectric and checks the route it
 * publishes. It then hands that route to DeepLinkEmitter and checks what JigsawRouter received:
 * the puzzle detail, and the queued navigation event.
 */
package app.coroutines

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import app.host.JigsawRouter
import app.host.SelectScreenRoute
import app.nav.PopToRoute
import com.renleria.puzzle.data.model.DeepLinkDetail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkHandlerTest {

    // A "color" link loads its puzzle, then opens the select screen for it through the router.
    @Test
    fun colorLinkOpensSelectScreenForItsPuzzle() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        DeepLinkHandler.handleIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("jigsawhome://com.renleria.puzzle.home?type=color&id=p42"))
        )
        // Polls for up to 5000 ms, idling the main looper every 10 ms, so queued work can run
        // until linkFlow holds a value.
        val deadline = System.currentTimeMillis() + 5000
        while (DeepLinkHandler.linkFlow.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertEquals(SelectScreenRoute.instance, DeepLinkHandler.linkFlow.value)

        JigsawRouter.ensureChannel()
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        runBlocking { DeepLinkEmitter(nav, 0).emit(DeepLinkHandler.linkFlow.value) }

        val detail = JigsawRouter.detail
        assertTrue(detail is DeepLinkDetail)
        assertEquals("p42", detail!!.uuid)
        // The cast lets tryReceive take the queued event without suspending; with nothing sent,
        // getOrNull gives null and the PopToRoute cast fails the test.
        @Suppress("UNCHECKED_CAST")
        val event = (JigsawRouter.array as Channel<Any?>).tryReceive().getOrNull() as PopToRoute
        assertEquals("selectScreen", event.route)
        // After emitting, linkFlow is expected back at null, so the link is handled once.
        assertEquals(null, DeepLinkHandler.linkFlow.value)
    }
}
