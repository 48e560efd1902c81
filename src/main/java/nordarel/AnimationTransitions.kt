/*
 * A single Function1 whose kind picks what invoke returns, with durationMillis reused as a
 * duration, an offset, a modulus, a square side or a grid span. Kinds 0 to 3 produce the fades
 * that composableRoute uses for its four navigation transitions. The other kinds compute values
 * from p1 instead, and kind 6 only reports a position to EffectParamRegistry.
 */
package nordarel

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import garrarex.EffectParamRegistry
import garrarex.Scene

class AnimationTransitions(private val durationMillis: Int, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val durationMillis = durationMillis
        when (kind) {
            // Kinds 0 and 2 are the same, as are 1 and 3; alpha only moves between 0.99 and 1.
            0 -> return fadeIn(
                initialAlpha = 0.99f,
                animationSpec = tween(durationMillis = durationMillis),
            )
            1 -> return fadeOut(
                targetAlpha = 0.99f,
                animationSpec = tween(durationMillis = durationMillis),
            )
            2 -> return fadeIn(
                initialAlpha = 0.99f,
                animationSpec = tween(durationMillis = durationMillis)
            )
            3 -> return fadeOut(
                targetAlpha = 0.99f,
                animationSpec = tween(durationMillis = durationMillis)
            )
            // Shifts upward by durationMillis pixels; for example, 500 gives IntOffset(0, -500).
            4 -> return IntOffset(0, -durationMillis)

            // p1 must be an Int; for example, 1234 with 500 gives 234, and a durationMillis of 0
            // throws ArithmeticException.
            5->{ return (p1 as Int).rem(durationMillis)}

            6->{
                val coordinates = (p1 as LayoutCoordinates).boundsInWindow()
                // Stores the top-left corner of a durationMillis square centered on the node: a
                // center of (300, 400) with 100 gives (250, 350). Odd sizes halve with integer
                // division (101 / 2 = 50).
                EffectParamRegistry.updatePosition(Scene.ScreenCenter,Offset(
                    coordinates.center.x-durationMillis/2, coordinates.center.y-durationMillis/2),
                    IntSize(durationMillis,durationMillis)
                )
                return Unit
            }
            // Kind 7 and every unknown kind return a span of durationMillis cells.
            7->{return GridItemSpan(durationMillis)}
            else ->{return GridItemSpan(durationMillis)}
        }
    }
}
