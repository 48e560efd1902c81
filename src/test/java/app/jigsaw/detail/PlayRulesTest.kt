package app.jigsaw.detail

import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.test.core.app.ApplicationProvider
import app.firestore.AppContextHolder
import app.puzzle.drag.ContainerDragHandler
import app.puzzle.drag.DragController
import app.puzzle.drag.DragSource
import app.state.Finished
import app.state.GroupJoined
import app.state.LoadData
import app.state.PlaceNexPiece
import app.state.PlacedInLayout
import app.state.ProgressMilestone
import app.state.TipsNotEnough
import app.state.TryUseTips
import app.ui.offset.OverlayItem
import app.usage.UsageStats
import app.window.WindowUtils
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DeepLinkDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import java.io.File
import java.time.Duration
import java.util.Collections
import jigsaw.loader.JigsawStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The play rules, driven as PlayScreen and the drag engine drive them, on a 6x6 puzzle of a blank picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayRulesTest {
    private val events: MutableList<Any?> = Collections.synchronizedList(ArrayList())
    private lateinit var detail: DeepLinkDetail

    /** Frames come at once, 16 ms apart (the board's scope carries the recomposer's clock). */
    private val frames = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++time)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun play(id: String): PictureGameViewModel {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        WindowUtils.fontScale = 1f // the app's start (ApplicationBase) sets it from the density
        val folder = File(JigsawStorage.puzzleFolder(id)).apply { deleteRecursively(); mkdirs() }
        File(folder, "$id.rsc").outputStream().use {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        detail = DeepLinkDetail(id, JigsawBean(), 0L, "", JigsawAttr(id, piece = 36))
        val vm = PictureGameViewModel(detail, JigsawStorage.levels[0])
        CoroutineScope(Dispatchers.Unconfined).launch { vm.uiEventEmitter.collect { events.add(it) } }
        vm.handleIntent(LoadData.INSTANCE)
        waitUntil { vm.pieces.size == 36 && detail.attr.progress >= 1 }
        return vm
    }

    private fun board(vm: PictureGameViewModel): Pair<ContainerDragHandler, CoroutineScope> {
        val scope = CoroutineScope(Dispatchers.Main + frames)
        val controller = DragController(
            vm, scope, 1f, 2f, 10f, 20f, mutableStateListOf<OverlayItem>(), mutableStateListOf<OverlayItem>(), 0f
        )
        controller.columns = 6
        val board = controller.getHandler(DragSource.Content) as ContainerDragHandler
        board.setSizeAndPosition(IntSize(600, 600), Offset.Zero)
        return board to scope
    }

    private fun PictureGameViewModel.piece(index: Int): PieceItem = pieces.first { it.index == index }

    /** Drops a piece on the board with its top-left moved by (dx, dy) from its home. */
    private fun drop(board: ContainerDragHandler, scope: CoroutineScope, piece: PieceItem, dx: Float, dy: Float) {
        board.onDrop(scope, piece, Offset.Zero, Offset(piece.sLeft + dx, piece.sTop + dy), 0)
        waitUntil { !piece.inProcessing }
    }

    /** A piece dropped within the snap distance of its home is placed and the progress rises; elsewhere it stays loose. */
    @Test
    fun pieceDroppedNearHomeIsPlaced() {
        val vm = play("snap6")
        val (board, scope) = board(vm)
        val far = vm.piece(5)
        drop(board, scope, far, -200f, 150f)
        assertFalse(far.isPlaced)
        assertEquals(1, detail.attr.progress)

        val near = vm.piece(0)
        drop(board, scope, near, 6f, 4f)
        assertTrue(near.isPlaced)
        assertEquals(2, detail.attr.progress)
    }

    /** Two neighbours dropped in the right place relative to each other join into one group. */
    @Test
    fun neighboursInPlaceJoinIntoAGroup() {
        val vm = play("join6")
        val (board, scope) = board(vm)
        drop(board, scope, vm.piece(14), 150f, 120f)
        drop(board, scope, vm.piece(15), 150f, 120f)
        waitUntil { events.contains(GroupJoined) }
        val group = vm.pieces.filterIsInstance<PieceGroup>().single()
        assertEquals(setOf(14, 15), group.pieceList.map { it.index }.toSet())
        assertEquals(35, vm.pieces.size)
    }

    /** Progress stays 1..99 while anything is loose and is 100 at the end; 20, 60 and 85 fire once each. */
    @Test
    fun progressAndMilestones() {
        val vm = play("progress6")
        val firedAt = ArrayList<Int>()
        for (k in 1..36) {
            val before = events.count { it == ProgressMilestone }
            vm.handleIntent(PlacedInLayout(vm.piece(k - 1), true))
            shadowOf(Looper.getMainLooper()).idle()
            if (events.count { it == ProgressMilestone } > before) firedAt.add(k)
            if (k < 36) assertTrue(detail.attr.progress in 1..99)
        }
        assertEquals(100, detail.attr.progress)
        assertTrue(events.contains(Finished.INSTANCE))
        // 8/36 is the first step past 20%, 22/36 past 60%, 31/36 past 85%.
        assertEquals(listOf(8, 22, 31), firedAt)
    }

    /** A hint lowers the count and hands out pieces to place; with none left the rewarded offer is asked for. */
    @Test
    fun hintPlacesAPieceUntilNoneLeft() {
        val vm = play("hint6")
        AppContextHolder.newbieTipsCount = UsageStats.count() + 1 - UsageStats.payedHints
        vm.updateState { copy(tipsCount = UsageStats.current()) }
        vm.handleIntent(TryUseTips(1, false))
        shadowOf(Looper.getMainLooper()).idle()
        val hint = events.filterIsInstance<PlaceNexPiece>().single()
        assertTrue(hint.list.isNotEmpty() && hint.list.none { it.isPlaced })
        assertEquals(0, vm.currentState.value.tipsCount)

        vm.handleIntent(TryUseTips(1, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.filterIsInstance<PlaceNexPiece>().size)
        assertTrue(events.contains(TipsNotEnough))
    }
}
