/*
 * Checks JigsawStorage.load, which cuts the picture stored for a puzzle into pieces. Every level
 * in JigsawStorage.levels must yield its piece count of square cells laid out on the level's grid,
 * and a second load of the same puzzle must keep the first load's shuffled order. Each test first
 * writes a blank 900×600 PNG as <id>.rsc into the puzzle's folder.
 */
package jigsaw.loader

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DeepLinkDetail
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The cutter: a stored picture cut at its level (assets jigsaw/json, piece/split, piece/mask). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PieceCutterTest {

    /**
     * Each id gets a freshly emptied folder, so a picture or saved order left by an earlier run
     * can't carry over into this load.
     */
    private fun storedPuzzle(id: String, piece: Int = 36): DeepLinkDetail {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        val folder = File(JigsawStorage.puzzleFolder(id)).apply { deleteRecursively(); mkdirs() }
        File(folder, "$id.rsc").outputStream().use {
            Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return DeepLinkDetail(id, JigsawBean(), 0L, "", JigsawAttr(id, piece = piece))
    }

    /** Each level cuts the (centre-cropped) picture into its own grid of equal cells of the layout's size. */
    @Test
    fun everyLevelCutsItsOwnNumberOfPiecesOfTheLayoutSize() = runBlocking {
        for (level in JigsawStorage.levels) {
            val data = JigsawStorage.load(storedPuzzle("cut${level.pieceCount}", level.pieceCount))
            assertEquals(level.pieceCount, data.pieces.size)
            assertEquals((0 until level.pieceCount).toSet(), data.pieces.map { it.index }.toSet())
            // The cell side comes from the cut width over the column count; for example a
            // 600-px-wide result with 6 columns gives 100-px pieces at left col*100 and top
            // row*100.
            val size = data.width / level.cols
            data.pieces.forEach {
                assertEquals(size, it.width)
                assertEquals(size, it.height)
                assertEquals(it.col * size, it.left)
                assertEquals(it.row * size, it.top)
            }
            // The height must be exactly rows cells, so the crop leaves no partial row.
            assertEquals(size * level.rows, data.height)
            assertEquals(size.toFloat(), data.pieceWidth)
        }
    }

    /** The first cut's shuffled order is saved; cutting again restores it instead of reshuffling. */
    @Test
    fun savedOrderIsRestored() = runBlocking {
        val detail = storedPuzzle("order6")
        val first = JigsawStorage.load(detail).pieces.map { it.index }
        // Shows the first load moved the 36 pieces away from index order.
        assertNotEquals((0 until 36).toList(), first)
        assertEquals(first, JigsawStorage.load(detail).pieces.map { it.index })
    }
}
