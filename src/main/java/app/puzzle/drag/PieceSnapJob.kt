/*
 * Animates a piece over 200 ms by calling dragBy with an offset that shrinks linearly from
 * (deltaX, deltaY) to zero.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import app.animation.animateProgress
import app.ui.compose.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class PieceSnapJob(private val deltaX: Int, private val deltaY: Int, private val source: ItemState, private val scope: CoroutineScope) {
    suspend operator fun invoke() {
        val startX = Ref.FloatRef()
        val startY = Ref.FloatRef()
        // The distances run back to zero. For example, deltaX 8 gives -8, so progress 0.25 yields
        // 8 − 2 = 6.
        val distanceX = 0 - deltaX
        val distanceY = 0 - deltaY
        animateProgress(0f, 1f, 200, true, ActionHandler(2, source, scope)) { v: Float ->
            startX.element = deltaX + distanceX * v
            startY.element = deltaY + distanceY * v
            val offset = Offset(startX.element, startY.element)
            // dragBy receives the current interpolated offset on each frame, not the change since
            // the previous frame.
            source.dragBy(offset)
        }
    }
}
