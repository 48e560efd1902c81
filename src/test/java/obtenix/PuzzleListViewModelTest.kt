/*
 * Feeds change and delete events straight into a PuzzleListViewModel built with true, the finished
 * list, and checks the uuids in its LoadInit state after each one. Dispatchers.Main is swapped for
 * an unconfined test dispatcher around every test, so work dispatched to Main runs at once on the
 * test thread.
 */
package obtenix

import app.progress.ProgressUiState
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.event.JigsawDeletedEvent
import com.renleria.puzzle.data.model.LibraryDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Under Robolectric: the view model touches Android classes, which can't load outside the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PuzzleListViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * A finished puzzle at 100% progress, the kind the finished list keeps.
     */
    private fun detail(uuid: String) =
        LibraryDetail(uuid, JigsawBean(uuid = uuid), 1L, "c", JigsawAttr(uuid = uuid, progress = 100, finished = true))

    // The finished list puts a finished puzzle at the top (once), leaves one in progress out and
    // drops a deleted one by its uuid.
    @Test
    fun finishedListPrependsFinishedAndDropsDeleted() {
        val vm = PuzzleListViewModel(true)
        // a then b arrive; newest first gives b, a, and c at 40% and not finished is left out.
        vm.onReceiveChangeEvent(JigsawChangeEvent(detail("a")))
        vm.onReceiveChangeEvent(JigsawChangeEvent(detail("b")))
        vm.onReceiveChangeEvent(JigsawChangeEvent(LibraryDetail("c", JigsawBean(uuid = "c"), 1L, "c", JigsawAttr(uuid = "c", progress = 40))))
        assertEquals(listOf("b", "a"), (vm.currentState.value as ProgressUiState.LoadInit).items.map { it.uuid })
        // Sending a again moves it to the front rather than adding a second copy: b, a becomes a,
        // b.
        vm.onReceiveChangeEvent(JigsawChangeEvent(detail("a")))
        assertEquals(listOf("a", "b"), (vm.currentState.value as ProgressUiState.LoadInit).items.map { it.uuid })

        // The delete event carries a new detail object for a, so removal matches by uuid, not by
        // instance.
        vm.onReceiveDeletedEvent(JigsawDeletedEvent(detail("a")))
        assertEquals(listOf("b"), (vm.currentState.value as ProgressUiState.LoadInit).items.map { it.uuid })
    }
}
