package app.puzzle.ui

import androidx.compose.ui.geometry.Offset
import app.puzzle.drag.DragController
import app.puzzle.drag.DragSource

class DragCallback(
    private val target: DragController
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(
        offset: Offset,
        offset1: Offset,
        rotation: Float,
        zoom: Float
    ) {
        // The Container source is always used, whatever element produced the gesture.
        val source = DragSource.Container
        // While zoom is disabled, the whole transform event is dropped.
        if (!target.isZoomEnabled) return
        target.getHandler(source).zoom(
            target.scope,
            offset,
            offset1,
            rotation
        )
    }
}
