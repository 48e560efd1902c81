package app.collection.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

/**
 * Writes one coordinate of the laid-out position into [state]; [axis] 0 picks one
 * coordinate, any other value the other one.
 */
class PositionStateUpdater(
    val state: MutableIntState,
    val axis: Int
) : (LayoutCoordinates) -> Unit {
    /**
     * Any fractional part is dropped, so 12.7 becomes 12.
     */
    override fun invoke(position: LayoutCoordinates) {
        when (axis) {
            0 -> position.positionInWindow().y.toInt()
            else -> position.positionInWindow().x.toInt()
        }.also {
            // Written on every call.
            state.intValue = it
        }
    }
}
