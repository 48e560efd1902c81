/*
 * Draws a loading indicator of three shapes, circles by default, filled with barColor and centered
 * in a row. All three scales come from one shared infinite transition through animateBarScale,
 * which gets half of durationMs and a delay of 0, stagger or twice stagger. The growing delays
 * make the shapes pulse one after another, and each shape is drawn at size times its current
 * scale.
 */
package selletor

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import animation.animateBarScale

@Composable
fun drawPulsingBars(
    modifier: Modifier,
    durationMs: Int = 1400,
    stagger: Int = 160,
    size: DpSize,
    barColor: Color,
    shape: Shape = CircleShape
) {
    val t = rememberInfiniteTransition(label = "")
    // With the default 1400 ms, each animateBarScale call gets 700.
    val halfDuration = durationMs / 2
    // Three bars share the transition; each later bar starts one stagger step after the previous one
    val first = animateBarScale(t, halfDuration, 0)
    val second = animateBarScale(t, halfDuration, stagger)
    val third = animateBarScale(t, halfDuration, stagger * 2)

    Row(
        modifier.size(size),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed-size Box keeps each slot constant while the Surface inside shrinks and grows
        // about its center, so the neighbouring shapes do not shift.
        Box(Modifier.size(size), contentAlignment = Alignment.Center) {
            // Multiplying the DpSize scales width and height together, so a scale of 0.5 on 20x20
            // dp draws 10x10 dp.
            Surface(
                modifier = Modifier.size(size * first.value),
                shape = shape,
                color = barColor,
                content = {}
            )
        }
        // The gap is one eleventh of the width, so 22 dp gives 2 dp.
        Spacer(Modifier.width(size.width / 1f / 11f))
        Box(Modifier.size(size), contentAlignment = Alignment.Center) {
            Surface(
                modifier = Modifier.size(size * second.value),
                shape = shape,
                color = barColor,
                content = {}
            )
        }
        Spacer(Modifier.width(size.width / 1f / 11f))
        // With the defaults this last shape starts 320 ms after the first.
        Box(Modifier.size(size), contentAlignment = Alignment.Center) {
            Surface(
                modifier = Modifier.size(size * third.value),
                shape = shape,
                color = barColor,
                content = {}
            )
        }
    }
}
