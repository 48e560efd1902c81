/*
 * Supplies one block shape for both graphics layers and draw-behind, with the number in kind
 * deciding how the state's current value is applied.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Graphics layer and draw-behind blocks that read a captured [state]; [kind]
 * selects which block runs.
 */
public class GraphicsStateLambda(
    @JvmField public val state: State<*>,
    @JvmField public val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Kinds 0, 3 and 5 copy the value into alpha, 2 and 4 invert it (a value of 0.25 gives
        // alpha 0.75), 1 scales, and any other kind draws.
        when (kind) {
            0 -> {
                val scope = p1 as GraphicsLayerScope
                scope.alpha = (state.value as Number).toFloat()
            }
            1 -> {
                val scope = p1 as GraphicsLayerScope
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
                // The origin (0.5, 1.0) is the middle of the bottom edge, so scaling shrinks the
                // layer toward its base.
                scope.transformOrigin = TransformOrigin(0.5f, 1.0f)
            }
            2 -> {
                val scope = p1 as GraphicsLayerScope
                scope.alpha = 1.0f - (state.value as Number).toFloat()
            }
            3 -> {
                val scope = p1 as GraphicsLayerScope
                scope.alpha = (state.value as Number).toFloat()
            }
            4 -> {
                val scope = p1 as GraphicsLayerScope
                scope.alpha = 1.0f - (state.value as Number).toFloat()
            }
            5 -> {
                val scope = p1 as GraphicsLayerScope
                scope.alpha = (state.value as Number).toFloat()
            }
            else -> {
                val scope = p1 as DrawScope
                // Fills the whole draw area with the state's Color; a state holding anything else,
                // or a scope that is not a DrawScope, throws on the cast.
                scope.drawRect(color = state.value as Color)
            }
        }
    }
}
