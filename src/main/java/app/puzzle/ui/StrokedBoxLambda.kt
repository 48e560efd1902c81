/*
 * Two callbacks typed as Function1<Any, Unit> that cast their argument before use.
 * StrokedBoxLambda fills the area with the border colour, then strokes an inset outline in the
 * shadow colour. SetContentDragOffsetLambda stores a window-derived offset on the content drag
 * handler.
 */
package app.puzzle.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import app.puzzle.drag.ContainerDragHandler
import app.puzzle.drag.DragController
import app.puzzle.drag.DragSource
import torlerix.GridStateHolder
import app.window.WindowUtils

class StrokedBoxLambda(val target: GridStateHolder, val width: Float) :
    Function1<Any, Unit> {
    override operator fun invoke(scope: Any) {
        val drawScope = scope as DrawScope
        val holder = target
        val tc = holder.colors
        // ThemeColors holds colours as packed Color values.
        drawScope.drawRect(Color(tc.borderColor.toULong()))
        // Inset the outline so the stroke stays inside the bounds
        val inset = width * 1.5f
        val innerTL = Offset(inset, inset)
        // With width 2 the inset is 3, so a 100×100 scope gets a 94×94 outline at (3,3). A side
        // under 6 gives a negative size.
        val innerSize = Size(
            drawScope.size.width - inset * 2,
            drawScope.size.height - inset * 2
        )
        drawScope.drawRect(
            Color(tc.shadowColor.toULong()),
            topLeft = innerTL,
            size = innerSize,
            style = Stroke(width = width)
        )
    }
}

class SetContentDragOffsetLambda(val width: Float, val target: DragController) :
    Function1<Any, Unit> {
    override operator fun invoke(coords: Any) {
        val layoutCoords = coords as LayoutCoordinates
        val windowPos = layoutCoords.positionInWindow()
        val left = windowPos.y
        // Lower 32 bits of the packed size
        val containerLeft = layoutCoords.size.height
        val startX = left + containerLeft
        // With y 10, height 40, width 8 and fontScale 1.5, the result is 50 + 12 = 62. The scaled
        // width is truncated toward zero before it is added.
        val offset = startX + (width * WindowUtils.fontScale).toInt()
        val dragCtrl = target
        // This cast throws ClassCastException if the Content handler is not a
        // ContainerDragHandler.
        val contentHandler = dragCtrl.getHandler(DragSource.Content) as ContainerDragHandler
        contentHandler.dragOffset2 = offset
    }
}
