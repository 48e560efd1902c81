package app.puzzle.graphics

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphicsLayer block that reads [state] at the layer stage and applies it as the layer's
 * alpha, so the picture fades with the state without recomposing ([mode] names the caller's use).
 */
class StateLayerBlock(private val state: State<Float>, private val mode: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = state.value
    }
}
