/*
 * Adapts one callback to several event kinds chosen by mode. Modes 0 and 1 set the state to true
 * and forward the value as ShareSaveData. Any other mode treats the value as layout coordinates
 * and reports the element's center only when it changes.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.data.ShareSaveData

class LambdaCallback(
    val callback: (Any?) -> Unit,
    val state: MutableState<Any?>,
    val mode: Int,
) : (Any?) -> Unit {
    /**
     * The two-argument form picks mode 2, the layout-position path.
     */
    constructor(state: MutableState<Any?>, callback: (Any?) -> Unit) : this(callback, state, 0b10)

    override fun invoke(value: Any?) {
        when (mode) {
            0b0 -> {
                val data = value as ShareSaveData
                state.value = true
                callback(data)
            }

            0b1 -> {
                val data = value as ShareSaveData
                state.value = true
                this.callback(data)
            }

            else -> {

                value as LayoutCoordinates
                try {
                    val position = value.localToRoot(Offset.Zero)
                    val size = value.size

                    // Center of the element, reported only when it moves.
                    val center = Offset(
                        position.x + size.width / 0b10,
                        position.y + size.height / 0b10
                    )
                    // The state must already hold an Offset, or the cast throws inside the try and
                    // nothing is updated. Integer halving applies, so position (10,20) with size
                    // 40x60 gives center (30,50), and a width of 41 still adds 20.
                    if ((state.value as Offset) != center) {
                        state.value = center
                        callback(center)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
