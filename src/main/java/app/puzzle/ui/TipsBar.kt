/*
 * Builds the tray area composable: a box that reports its placement and graphics layer to the drag
 * controller, draws the tray frame behind its content, and stacks the piece tray with an optional
 * milestone bar.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import app.jigsaw.detail.PictureGameViewModel
import torlerix.GridStateHolder
import app.puzzle.drag.DragController
import androidx.compose.runtime.remember
import com.renleria.puzzle.game.core.PieceItem

/**
 * remember(dragState) keeps one callback object per controller across recompositions, so the
 * modifiers do not get a new one each time; a different controller creates a new one.
 */
internal fun tipsBar(
    dragState: DragController,
    colors: GridStateHolder,
    barLeftPx: Float,
    coinPositions: SnapshotStateList<PieceItem>,
    showMilestones: MutableState<Boolean>,
    tip: PictureGameViewModel,
    progress: MutableFloatState,
    onProgressCommit: () -> Unit
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.wrapContentSize()
            // Inferred: the board's callbacks: Content placed in its Container (5), pan/zoom layer (6).
            .onGloballyPositioned(remember(dragState) { PositionCallback(dragState, 5) })
            .graphicsLayer(remember(dragState) { PositionCallback(dragState, 6) })
            .drawBehind { drawTrayFrame(colors, barLeftPx) },
        contentAlignment = Alignment.TopStart
    ) {
        PieceTray(dragState, coinPositions)
        // Reading showMilestones.value here makes the box recompose when it toggles, and the
        // milestone bar is composed only while it is true.
        if (showMilestones.value) {
            MilestoneBar(tip.reachedMilestones, progress, onProgressCommit)
        }
    }
}
