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
        // While the board is disabled, the whole transform event is dropped. The third value is
        // the gesture's zoom factor (detectTransformGestures' order is centroid, pan, zoom).
        if (!target.enabled) return
        target.getHandler(source).onDrag(
            target.coroutineScope,
            offset,
            offset1,
            rotation
        )
    }
}
