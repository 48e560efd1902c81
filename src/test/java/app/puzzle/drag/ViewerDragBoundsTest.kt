package app.puzzle.drag

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.packFloats
import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import app.jigsaw.detail.PictureGameViewModel
import app.ui.offset.OverlayItem
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DeepLinkDetail
import jigsaw.loader.JigsawStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Dragging the reference viewer keeps it inside the play area: at most half off the sides, never below the bottom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewerDragBoundsTest {

    @Test
    fun viewerStopsAtThePlayAreaEdges() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        val detail = DeepLinkDetail("p1", JigsawBean(), 0L, "", JigsawAttr("p1"))
        val viewModel = PictureGameViewModel(detail, JigsawStorage.levels[0])
        val controller = DragController(
            viewModel, CoroutineScope(Dispatchers.Unconfined), 0f, 0f, 0f, 0f,
            mutableStateListOf<OverlayItem>(), mutableStateListOf<OverlayItem>(), 0f
        )
        controller.lastUpdate = IntSize(1000, 2000)
        controller.getHandler(DragSource.Viewer).setSizeAndPosition(IntSize(200, 300), Offset(100f, 100f))

        controller.hitTest(DragSource.Viewer, packFloats(0f, 0f), packFloats(5000f, 5000f))
        // Right edge: half the viewer's width may leave the area (1000 - 100 - 100); bottom edge: none of it.
        assertEquals(IntOffset(800, 1600), controller.layerOffset.value)

        controller.hitTest(DragSource.Viewer, packFloats(0f, 0f), packFloats(-9000f, -9000f))
        // Left and top: up to half the viewer may leave the area.
        assertEquals(IntOffset(-200, -250), controller.layerOffset.value)
    }
}
