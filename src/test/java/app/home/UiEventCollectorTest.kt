/*
 * Feeds load events from flows into UiEventCollector, then checks the page state in
 * LoadStateHolder and the footer state in PagingController. The holder starts at Loading. The
 * controller is built lazily, after setUp has made the unconfined dispatcher Main. Collection runs
 * inside runBlocking, so each assertion sees the state left by the last event.
 */
package app.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.collection3.MyCollectionLoadStateInit
import app.collection3.MyCollectionLoadStateMore
import app.elriren.PagingController
import app.elriren.PagingLoadState
import app.loadstate.LoadState
import app.loadstate.LoadStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import loadstate.LoadInitFail
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiEventCollectorTest {

    private val dispatcher = UnconfinedTestDispatcher()
    private val holder = LoadStateHolder(LoadState.Loading)
    private val controller by lazy { PagingController(CoroutineScope(dispatcher), LazyGridState()) {} }

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    // A list reloaded empty shows the empty page; a later full page shows the list and, being the
    // last, ends the footer.
    @Test
    fun emptyReloadShowsEmptyAndLastPageEndsFooter() = runBlocking {
        val collector = UiEventCollector(holder, controller, 3)

        // This init event leads to the Empty page, and with nothing to page the footer also goes
        // to NoMore.
        flowOf(MyCollectionLoadStateInit(true, false)).collect(collector)
        assertEquals(LoadState.Empty, holder.state.value)
        assertEquals(PagingLoadState.NoMore, controller.loadState.value)

        // A non-empty init gives Success, and the following more-event, being the last page, keeps
        // the footer at NoMore.
        flowOf(MyCollectionLoadStateInit(false, false), MyCollectionLoadStateMore(false, true)).collect(collector)
        assertEquals(LoadState.Success, holder.state.value)
        assertEquals(PagingLoadState.NoMore, controller.loadState.value)
    }

    // A first load that fails with nothing cached shows the error page, which offers a retry.
    @Test
    fun failedFirstLoadWithoutCacheShowsTheError() = runBlocking {
        // A fresh collector is wired to the same holder and controller, and the failing first load
        // turns the page to Failed.
        flowOf(LoadInitFail(true)).collect(UiEventCollector(holder, controller, 2))
        assertEquals(LoadState.Failed, holder.state.value)
    }
}
