/*
 * Checks how JigsawPuzzleViewModel.start treats a chosen grid compared with the saved one. A real
 * application context is put in AppContextHolder and Main runs unconfined, so result events and
 * side effects are visible right after each call. Events are gathered by a coroutine that collects
 * resultState for the whole test.
 */
package app.jigsaw.action

import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import app.host.JigsawRouter
import app.jigsaw.intent.PuzzleFinished
import app.storage.MmkvPreferences
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DeepLinkDetail
import jigsaw.loader.GridSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartLevelTest {
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The saved grid opens play at once and is remembered as the last piece count; another grid
     * asks first (PuzzleFinished) and opens nothing.
     */
    @Test
    fun onlyTheSavedGridStartsWithoutAsking() = runTest(UnconfinedTestDispatcher()) {
        val small = GridSize(6, 6, 10, 0)
        val big = GridSize(10, 10, 30, 0)
        // The saved attribute has 36 pieces, matching the 6 by 6 small grid.
        val vm = JigsawPuzzleViewModel(DeepLinkDetail("p1", JigsawBean(), 0L, "", JigsawAttr("p1", piece = 36)))
        val events = mutableListOf<Any?>()
        val collector = launch { vm.resultState.toList(events) }
        // Cleared first so that a value left by another test cannot satisfy the assertions below.
        JigsawRouter.callback = null
        // The call is start(chosen, saved): big differs from small, so only PuzzleFinished is
        // emitted.
        vm.start(big, small)
        assertEquals(listOf<Any?>(PuzzleFinished), events)
        assertNull(JigsawRouter.callback)
        vm.start(small, small)
        assertEquals(small, JigsawRouter.callback)
        // The piece count stored under PREF_PIECE is 36, taken from the saved attribute.
        assertEquals(36, (PieceResolver.pieceCache.value as MmkvPreferences).getInt(PREF_PIECE, 0))
        // Starting with the saved grid emitted no further event.
        assertEquals(1, events.size)
        collector.cancel()
    }
}
