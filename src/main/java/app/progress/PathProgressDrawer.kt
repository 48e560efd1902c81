/*
 * Draws a progress bar along the outline of a rounded rectangle that fills the draw area. On each
 * draw it rebuilds the shared outline path only when that path is empty or the size or corner
 * radius in pixels has changed. It then uses the PathMeasure to copy the first fraction of the
 * outline, given by progressProvider, into the path held in pathState. The full outline is stroked
 * in the track color, with that segment stroked over it in the progress color; the caller owns all
 * these path objects and they are changed on every draw.
 */
package app.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class PathProgressDrawer(
    private val path: Path,
    private val progress: Dp,
    private val progressProvider: () -> Float,
    private val trackColor: Color,
    private val stroke: Stroke,
    private val progressColor: Color,
    private val pathState: MutableState<Path>,
    private val measureState: MutableState<out PathMeasure>
) : (DrawScope) -> Unit {
    /**
     * These record the size and corner radius the path was last built for; NaN equals no value, so
     * a new drawer always rebuilds on its first draw.
     */
    private var builtSize = Size.Unspecified
    private var builtCornerPx = Float.NaN

    override fun invoke(drawScope: DrawScope) {
        //初始化路径
        val rawCornerPx = with(drawScope) { progress.toPx() }
        if (path.isEmpty || drawScope.size != builtSize || rawCornerPx != builtCornerPx) {
            builtSize = drawScope.size
            builtCornerPx = rawCornerPx
            path.reset()
            //圆角矩形
            drawScope.apply {
                val size = size
                // The radius is capped at half the shorter side so opposite corners cannot
                // overlap; for example, a 100x40 area with a 30px radius gets cornerPx 20, and
                // each side edge becomes a zero-length line between two arcs.
                val smallSize = minOf(size.width, size.height)
                val cornerPx = progress.toPx()
                    .coerceAtMost(smallSize / 2f)
                val doubleCornerPx = cornerPx * 2
                path.apply {
                    // The outline starts at the midpoint of the top edge and runs clockwise, so
                    // progress grows from top center toward the right, and the last lineTo returns
                    // here.
                    moveTo(x = size.width / 2, y = 0f)
                    //上边线
                    lineTo(x = size.width - cornerPx, y = 0f)
                    //右上角
                    arcTo(
                        rect = Rect(
                            left = size.width - cornerPx - cornerPx,
                            top = 0f,
                            right = size.width - cornerPx + cornerPx,
                            bottom = 0f + doubleCornerPx
                        ),
                        startAngleDegrees = -90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    //右边线
                    lineTo(
                        x = size.width,
                        y = size.height - cornerPx
                    )
                    //右下角
                    arcTo(
                        rect = Rect(
                            left = size.width - doubleCornerPx,
                            top = size.height - cornerPx - cornerPx,
                            right = size.width,
                            bottom = size.height - cornerPx + cornerPx
                        ),
                        startAngleDegrees = 0f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    //下边线
                    lineTo(
                        x = cornerPx,
                        y = size.height
                    )
                    //左下角
                    arcTo(
                        rect = Rect(
                            left = cornerPx - cornerPx,
                            top = size.height - doubleCornerPx,
                            right = cornerPx + cornerPx,
                            bottom = size.height
                        ),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    //左边线
                    lineTo(
                        x = 0f,
                        y = cornerPx
                    )
                    //左上角
                    arcTo(
                        rect = Rect(
                            left = 0f,
                            top = 0f,
                            right = doubleCornerPx,
                            bottom = doubleCornerPx
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    //上边线
                    lineTo(x = size.width / 2, y = 0f)
                    //闭合
                    close()
                }
            }
        }
        // The segment path is cleared first because getSegment adds to its destination rather than
        // replacing it.
        pathState.value.reset()
        // The outline is measured again on every draw because it may have just been rebuilt;
        // length is its full perimeter.
        measureState.value.setPath(path = path, forceClosed = false)
        val length = measureState.value.length
        // In the 100x40 example with cornerPx 20, the perimeter is 60 + 60 straight plus four
        // quarter arcs of about 31.4, about 245.7 in all, so progress 0.5 stops near 122.8, at the
        // bottom midpoint.
        measureState.value.getSegment(
            startDistance = 0f,
            stopDistance = progressProvider() * length,
            destination = pathState.value,
        )
        // The track is drawn first so that the progress stroke paints on top of it.
        drawScope.drawPath(
            path = path,
            color = trackColor,
            style = stroke
        )
        drawScope.drawPath(
            path = pathState.value,
            color = progressColor,
            style = stroke,
        )
    }
}
