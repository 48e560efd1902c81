package app.puzzle.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.resources.DimenIds
import theme.AppColors
import torlerix.GridStateHolder

// Inferred from tipsBar's calls only (nothing reaches tipsBar): the plainest drawing their names
// and arguments give.

/** The tray's frame: the board frame StrokedBoxLambda draws (theme border, shadow stroke [barLeftPx] wide). */
internal fun DrawScope.drawTrayFrame(colors: GridStateHolder, barLeftPx: Float) {
    StrokedBoxLambda(colors, barLeftPx)(this)
}

/**
 * The play progress ([progress], 0..1) as a filled bar with a mark at each reached milestone
 * (percent); [onProgressCommit] runs after each composition that shows it is committed.
 */
@Composable
internal fun MilestoneBar(reachedMilestones: List<Int>, progress: MutableFloatState, onProgressCommit: () -> Unit) {
    Canvas(Modifier.fillMaxWidth().height(dimensionResource(DimenIds.play_tips_anim_progress_stroke_width))) {
        drawRect(AppColors.progressColor, size = Size(size.width * progress.floatValue, size.height))
        for (percent in reachedMilestones) {
            val x = size.width * percent / 100f
            drawLine(Color.White, Offset(x, 0f), Offset(x, size.height), 1.dp.toPx())
        }
    }
    SideEffect { onProgressCommit() }
}
