package app.banner

import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import app.loadstate.LoadState
import app.loadstate.LoadStateHolder
import app.elriren.PagingController
import app.elriren.PagingLoadState
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.data.model.LibraryDetail
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging.state.LibraryLoad
import paging.state.LibraryRefresh
import paging.state.LoadEmptyState
import paging.state.LoadHasMore
import paging.state.LoadInitCached
import paging.state.LoadInitReady
import paging.state.LoadInitDone
import paging.state.LoadInitSuccess
import paging.state.LoadMoreRequest
import paging.state.LoadMoreSuccess
import server.PuzzleServer

/** The library category page's load rules, run against the stand-in content server. */
@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryViewModelTest {

    companion object {
        // One server for the class: the app builds its API client once.
        private lateinit var server: PuzzleServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Category 9 holds 70 paints, more than one page of 60.
            val data = Files.createTempDirectory("paints").toFile()
            val paints = (0 until 70).joinToString(",") {
                """{"id":$it,"paint_id":"p$it","i512_url":"{base}images/p$it.png","unlock_type":0}"""
            }
            File(data, "category_paints.json").writeText("""{"9":[$paints]}""")
            server = PuzzleServer.start(data)
            System.setProperty("puzzle.server", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("puzzle.server")
        }
    }

    private val events = mutableListOf<Any?>()

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun newModel(): CategoryViewModel {
        val vm = CategoryViewModel(CategoryBean(id = 9, categoryUid = "test_${System.nanoTime()}", categoryName = "Test"))
        GlobalScope.launch(Dispatchers.Unconfined) { vm.uiEventEmitter.collect { synchronized(events) { events.add(it) } } }
        return vm
    }

    // Loads run on other threads: wait (at most 10 s) until what the test expects has happened.
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    private fun uuids(list: List<*>) = list.map { (it as LibraryDetail).uuid }

    // A refresh while the first load runs is ignored; a refresh after a successful load starts no
    // new load but asks the page to go on with the next page.
    @Test
    fun refreshIsIgnoredWhileLoadingAndBecomesLoadMoreAfterSuccess() {
        val vm = newModel()
        vm.onIntent(LibraryRefresh)
        vm.onIntent(LibraryRefresh)
        awaitUntil { synchronized(events) { LoadInitDone in events } }
        Thread.sleep(100)
        assertEquals(LoadState.Success, vm.uiState)
        assertEquals(1, synchronized(events) { events.count { it == LoadInitDone } })

        vm.onIntent(LibraryRefresh)
        awaitUntil { synchronized(events) { events.last() == LoadMoreRequest } }
        assertEquals(1, synchronized(events) { events.count { it == LoadInitDone } })
        assertEquals(LoadMoreRequest, synchronized(events) { events.last() })
    }

    // The first page holds pageSize items; the next page starts at the number already loaded and
    // is appended, and a short page marks the end of the list.
    @Test
    fun loadMoreStartsAtTheLoadedCount() {
        val vm = newModel()
        vm.onIntent(LibraryRefresh)
        awaitUntil { vm.currentState.value is LoadInitSuccess<*> }
        val first = vm.currentState.value as LoadInitSuccess<*>
        assertEquals((0 until 60).map { "p$it" }, uuids(first.dataList))

        vm.onIntent(LibraryLoad)
        awaitUntil { vm.currentState.value is LoadMoreSuccess<*> && synchronized(events) { events.lastOrNull() is LoadHasMore } }
        val more = vm.currentState.value as LoadMoreSuccess<*>
        assertEquals((0 until 70).map { "p$it" }, uuids(more.dataList))
        assertEquals(LoadHasMore(true), synchronized(events) { events.last() })
    }

    // With nothing stored, the bundled first page (assets init_data/<categoryUid>) is shown before
    // the server answers; an empty answer leaves it on screen.
    @Test
    fun bundledFirstPageShowsWhenTheServerHasNothing() {
        val vm = CategoryViewModel(CategoryBean(id = 1, categoryUid = "animals", categoryName = "Animals"))
        GlobalScope.launch(Dispatchers.Unconfined) { vm.uiEventEmitter.collect { synchronized(events) { events.add(it) } } }
        vm.onIntent(LibraryRefresh)
        awaitUntil { synchronized(events) { LoadEmptyState(false) in events } }
        val shown = vm.currentState.value as LoadInitCached<*>
        assertEquals(listOf("p101", "p102", "p103", "p104"), uuids(shown.dataList))
        assertEquals(listOf(LoadInitReady, LoadEmptyState(false)), synchronized(events) { events.toList() })
    }

    // On the page, a refresh after success shows the list and sets the grid's footer loading,
    // which asks the model for the next page; a short page then ends the list.
    @Test
    fun refreshAfterSuccessLoadsTheNextPageThroughTheGrid() {
        val vm = newModel()
        val holder = LoadStateHolder(LoadState.Loading)
        val grid = PagingController(GlobalScope, LazyGridState(), { vm.onIntent(LibraryLoad) })
        GlobalScope.launch(Dispatchers.Unconfined) { vm.observeLoadState(holder, grid) }
        vm.onIntent(LibraryRefresh)
        awaitUntil { holder.state.value == LoadState.Success }
        assertEquals(LoadState.Success, holder.state.value)
        assertEquals(PagingLoadState.Idle, grid.loadState.value)

        vm.onIntent(LibraryRefresh)
        awaitUntil { vm.currentState.value is LoadMoreSuccess<*> && grid.loadState.value == PagingLoadState.NoMore }
        assertEquals(70, (vm.currentState.value as LoadMoreSuccess<*>).dataList.size)
        assertEquals(PagingLoadState.NoMore, grid.loadState.value)
    }
}
