/*
 * Checks that SaveScheduler writes a puzzle's board and that JigsawStorage.mergeProgress lays the
 * saved data back over fresh pieces. Each test sets AppContextHolder.appContext, schedules saves
 * on the first level's grid, then reads the data back by passing cv6bbft_2.ms365p12 the grid's
 * columns, rows and puzzle id and handing its result to cv6bbft_2.u90xy1u.
 */
package app.save

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import com.moloco.sdk.internal.publisher.cv6bbft_2
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DeepLinkDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.loader.JigsawStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A puzzle's progress saved during play (places, offsets, joined groups) comes back on the next load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveSchedulerTest {

    /**
     * A loose piece with its index, a place set through updatePlace and a horizontal offset, both
     * defaulting to 0.
     */
    private fun piece(i: Int, place: Int = 0, x: Int = 0) =
        PieceItem().apply { index = i; updatePlace(place); sOffsetX = x }

    @Test
    fun savedProgressIsRestoredOnReload() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        val detail = DeepLinkDetail("p1", JigsawBean(), 0L, "", JigsawAttr("p1"))
        val grid = JigsawStorage.levels[0]
        val group = PieceGroup().apply { addPiece(piece(2)); addPiece(piece(3)) }
        group.updatePlace(2)
        group.sOffsetX = 40
        // Piece 0 at place 4, piece 1 at place 2 with offset 15, then the group of pieces 2 and 3
        // at place 2 with offset 40; piece 4 is left out.
        val playing = arrayListOf(piece(0, 4), piece(1, 2, 15), group)

        // No looper time passes before the read below, so with true the save must already be
        // written; the second test, passing false, has to idle the looper.
        SaveScheduler.scheduleSave(detail, grid, playing, true)

        val saved = cv6bbft_2.u90xy1u(cv6bbft_2.ms365p12(grid.cols, grid.rows, "p1"))
        // Merged over five fresh pieces, this gives pieces 0 and 1, then the group, then piece 4
        // with its fresh place 0: four entries placed 4, 2, 2, 0.
        val restored = JigsawStorage.mergeProgress(saved, arrayListOf(piece(0), piece(1), piece(2), piece(3), piece(4)))
        assertEquals(listOf(4, 2, 2, 0), restored.map { it.place })
        assertEquals(15, restored[1].sOffsetX)
        val g = restored[2] as PieceGroup
        assertEquals(listOf(2, 3), g.pieceList.map { it.index })
        assertEquals(40, g.sOffsetX)
        assertTrue(restored[3].index == 4)
    }

    /** A puzzle's pending save is still written when another puzzle's save is scheduled before it runs. */
    @Test
    fun pendingSavesOfTwoPuzzlesAreBothWritten() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        val grid = JigsawStorage.levels[0]
        for (id in listOf("p2", "p3")) {
            SaveScheduler.scheduleSave(DeepLinkDetail(id, JigsawBean(), 0L, "", JigsawAttr(id)), grid, arrayListOf(piece(0, 4)), false)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SaveScheduler.DELAY_MS))
        for (id in listOf("p2", "p3")) {
            val saved = cv6bbft_2.u90xy1u(cv6bbft_2.ms365p12(grid.cols, grid.rows, id))
            assertEquals(listOf(4), JigsawStorage.mergeProgress(saved, arrayListOf(piece(0))).map { it.place })
        }
    }
}
