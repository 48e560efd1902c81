package app.jigsaw.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Callable of one argument whose effect depends on mode. Storing modes need a Float, all others a
 * GraphicsLayerScope; any other argument fails the cast.
 */
class LayerLambda(val state: MutableFloatState, val mode: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        // Modes 0, 4 and 5 store a new value; the others apply the stored value to the graphics layer.
        when (mode) {
            0, 4, 5 -> state.floatValue = obj as Float
            1, 2, 3 -> (obj as GraphicsLayerScope).alpha = state.floatValue
            else -> {
                val scope = obj as GraphicsLayerScope
                scope.scaleX = state.floatValue
                scope.scaleY = state.floatValue
            }
        }
    }
}
