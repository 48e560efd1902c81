package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp

/**
 * The Canvas block of AnimatedLabelKt.animatedLabel: a rounded track in the start or end color, a
 * round thumb centred at the animated x offset (px), and the side's label (text on the start
 * side, testTag otherwise) centred in the free part of the track beside the thumb. Colors come
 * packed (Color bits), sizes in dp.
 */
class AnimatedLabelDrawer(
    private val isStartSide: Boolean,
    private val thumbStart: Long,
    private val thumbEnd: Long,
    private val labelHeight: Float,
    private val trackStart: Long,
    private val trackEnd: Long,
    private val thumbRadius: Float,
    private val offsetState: State<Float>,
    private val text: String?,
    private val testTag: String?,
    private val textHandle: MutableState<TextLayoutResult?>,
    private val testTagHandle: MutableState<TextLayoutResult?>,
    private val padding: Float,
    private val measurer: TextMeasurer,
    private val style: TextStyle,
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) = with(scope) {
        val thumbColor = Color((if (isStartSide) thumbStart else thumbEnd).toULong())
        val height = labelHeight.dp.toPx()
        drawRoundRect(
            color = Color((if (isStartSide) trackStart else trackEnd).toULong()),
            cornerRadius = CornerRadius(height / 2, height / 2),
        )
        val radius = thumbRadius.dp.toPx()
        val centerX = offsetState.value
        drawCircle(color = thumbColor, radius = radius, center = Offset(centerX, size.height / 2))
        // The label sits in the part of the track the thumb has left free.
        val layout = if (isStartSide) {
            textHandle.value ?: text?.let { measurer.measure(it, style) }
        } else {
            testTagHandle.value ?: testTag?.let { measurer.measure(it, style) }
        } ?: return@with
        val pad = padding.dp.toPx()
        val left = if (isStartSide) pad else centerX + radius
        val right = if (isStartSide) centerX - radius else size.width - pad
        val topLeft = Offset(
            left + (right - left - layout.size.width) / 2,
            (size.height - layout.size.height) / 2,
        )
        drawText(layout, color = thumbColor, topLeft = topLeft)
    }
}
