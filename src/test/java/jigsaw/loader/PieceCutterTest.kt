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

    private fun storedPuzzle(id: String): DeepLinkDetail {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        val folder = File(JigsawStorage.puzzleFolder(id)).apply { deleteRecursively(); mkdirs() }
        File(folder, "$id.rsc").outputStream().use {
            Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return DeepLinkDetail(id, JigsawBean(), 0L, "", JigsawAttr(id, piece = 36))
    }

    /** A 6x6 level cuts the (centre-cropped) picture into its 36 grid cells of the layout's size. */
    @Test
    fun sixBySixCutsThirtySixPiecesOfTheLayoutSize() = runBlocking {
        val data = JigsawStorage.load(storedPuzzle("cut6"))
        assertEquals(36, data.pieces.size)
        assertEquals((0 until 36).toSet(), data.pieces.map { it.index }.toSet())
        data.pieces.forEach {
            assertEquals(100, it.width)
            assertEquals(100, it.height)
            assertEquals(it.col * 100, it.left)
            assertEquals(it.row * 100, it.top)
        }
        assertEquals(600, data.width)
        assertEquals(100f, data.pieceWidth)
    }

    /** The first cut's shuffled order is saved; cutting again restores it instead of reshuffling. */
    @Test
    fun savedOrderIsRestored() = runBlocking {
        val detail = storedPuzzle("order6")
        val first = JigsawStorage.load(detail).pieces.map { it.index }
        assertNotEquals((0 until 36).toList(), first)
        assertEquals(first, JigsawStorage.load(detail).pieces.map { it.index })
    }
}
