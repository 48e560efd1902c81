/*
 * Checks that PagingController calls its load-more callback only when it is given the Loading
 * state. The controller runs on a CoroutineScope over an unconfined test dispatcher that is also
 * set as Main, so the callback count can be asserted right after each handleLoadState call. Main
 * is reset after the test.
 */
package app.elriren

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagingControllerTest {

    @After
    fun tearDown() = Dispatchers.resetMain()

    // Only a move to Loading asks for the next page; Idle, Error and NoMore just show their state.
    @Test
    fun onlyLoadingAsksForTheNextPage() {
        val dispatcher = UnconfinedTestDispatcher()
        Dispatchers.setMain(dispatcher)
        var asked = 0
        val controller = PagingController(CoroutineScope(dispatcher), LazyGridState()) { asked++ }

        controller.handleLoadState(PagingLoadState.Error)
        controller.handleLoadState(PagingLoadState.NoMore)
        controller.handleLoadState(PagingLoadState.Idle)
        assertEquals(0, asked)

        // Loading both triggers exactly one callback and becomes the exposed loadState.
        controller.handleLoadState(PagingLoadState.Loading)
        assertEquals(1, asked)
        assertEquals(PagingLoadState.Loading, controller.loadState.value)
    }
}
