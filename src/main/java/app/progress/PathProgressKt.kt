/*
 * Shows a progress bar that follows a rounded-rectangle outline on a Canvas. It clamps the
 * progress lambda to 0..1 and passes the clamped value, colors and stroke, along with remembered
 * path objects, to PathProgressDrawer, which serves as the draw callback. The clamped value is
 * also exposed as progress-bar semantics.
 */
package app.progress

import android.graphics.PathMeasure
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidPathMeasure
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

/**
 * 沿圆角矩形路径绘制的进度条
 */
@Composable
fun PathProgressIndicator(
    progress: () -> Float,
    modifier: Modifier,
    radius: Dp,
    progressColor: Color,
    strokeWidth: Dp,
    trackColor: Color,
    cap: StrokeCap,
) {
    //限制进度在 0..1 之间
    val coercedProgress = remember(progress) { { progress().coerceIn(0f, 1f) } }
    val density = LocalDensity.current
    //创建画笔
    val stroke = Stroke(
        width = with(density) { strokeWidth.toPx() },
        cap = cap,
    )
    //创建进度条的路径
    val pathProgress = remember {
        // The paths and the PathMeasure are remembered without keys, so the drawer reuses the same
        // objects on every draw instead of allocating new ones.
        mutableStateOf(Path())
    }
    val measure = remember {
        mutableStateOf(androidx.compose.ui.graphics.PathMeasure())
    }
    //创建没有进度的背景的闭合路径
    val path = remember {
        Path()
    }

    // A change in any key creates a new drawer, and its unset cached size and radius force the
    // outline to be rebuilt on its first draw.
    val progressDrawer = remember(path, radius, coercedProgress, trackColor, stroke, progressColor) {
        PathProgressDrawer(
            path, radius, coercedProgress, trackColor, stroke, progressColor, pathProgress, measure
        )
    }
    Canvas(modifier.semantics(mergeDescendants = true) {
        // The value is read when semantics are computed; a provider returning 1.3 is reported as
        // 1.0.
        this.progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress(), 0f..1f)
    },
        onDraw = progressDrawer,
    )
}
