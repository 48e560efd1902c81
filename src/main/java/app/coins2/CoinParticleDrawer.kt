/*
 * Draw callback for the coin Canvas: on each draw it moves every particle from its start point
 * along its angle by progress × speed and shrinks it by (1 − progress) × initScale, so at progress
 * 1 every coin has size 0.
 */
package app.coins2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.cos
import kotlin.math.sin

class CoinParticleDrawer(
    val particles: MutableState<List<CoinBean>>,
    val iconSize: Int,
    val bitmap: ImageBitmap,
    val elapsed: State<Number>
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val len = particles.value

        len.forEach { item ->
            val time = elapsed.value.toFloat()
            // E.g. progress 0.25 and initScale 0.8 give 0.6; any negative result clamps to 0.
            val scaleFactor = ((1.0f - time) * item.initScale).coerceAtLeast(0.0f)

            val iconPixels = iconSize * scaleFactor
            val roundedIconPixels = iconPixels.toInt()

            // The rounded size is stored in item.elapsed packed as width and height, then unpacked
            // again for dstSize.
            item.elapsed = androidx.compose.ui.util.packInts(roundedIconPixels, roundedIconPixels)

            // Distance grows linearly with progress: angle 0, speed 200 and progress 0.5 put the
            // coin 100 to the right of startX.
            val xx = cos(item.angle).toFloat() * time * item.speed
            val yy = sin(item.angle).toFloat() * time * item.speed

            val x = xx + item.startX
            val y = yy + item.startY

            // Keeps the shrinking icon centred on its position
            val midOfs = (1.0f - scaleFactor) * iconSize / 2
            val xOfs = x + midOfs
            val yOfs = y + midOfs
            val finalOfs = IntOffset(xOfs.toInt(), yOfs.toInt())

            drawScope.drawImage(bitmap, dstOffset = finalOfs, dstSize = IntSize(androidx.compose.ui.util.unpackInt1(item.elapsed), androidx.compose.ui.util.unpackInt2(item.elapsed)))
        }
    }
}
