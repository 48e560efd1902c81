/*
 * Feeds layout, pointer and graphics-layer callbacks into a DragController, with caseId choosing
 * the behaviour. Layout cases store a node's size and position on the handler for its DragSource:
 * top-level areas (Bottom, Container, Viewer) use root coordinates, while nested ones (BottomList,
 * Content) use parent coordinates and are linked both ways to their parent handler. A press case
 * forwards the down offset to the Container handler, and two graphics-layer cases apply the
 * controller's scale or zoom and pan around the top-left corner.
 */
package app.puzzle.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import app.puzzle.drag.DragController
import app.puzzle.drag.DragSource

/**
 * Compose callback lambdas (positions/pointers).
 */
class PositionCallback(
    private val dragState: DragController,
    private val caseId: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (caseId) {
            // Bottom area bounds are kept in root coordinates so they can serve as the base for
            // its BottomList child.
            0 -> {
                val coords =
                    p as LayoutCoordinates
                dragState.getHandler(
                    DragSource.Bottom
                )
                    .setSizeAndPosition(
                        coords.size,
                        coords
                            .positionInRoot()
                    )
                Unit
            }
            // Stores the list bounds first, then links it as the child of the Bottom handler, so
            // both handlers know each other's position and relation. A child's position is taken
            // within its parent, as the handlers add the parent's position to it.
            1 -> {
                val coords =
                    p as LayoutCoordinates
                val childH =
                    dragState.getHandler(
                        DragSource.BottomList
                    )
                childH.setSizeAndPosition(
                    coords.size,
                    coords
                        .positionInParent()
                )
                val parentH =
                    dragState.getHandler(
                        DragSource.Bottom
                    )
                parentH.child =
                    childH
                childH.parent =
                    parentH
                Unit
            }
            // Container bounds in root coordinates, the base for the Content child linked in case
            // 5.
            2 -> {
                val coords =
                    p as LayoutCoordinates
                dragState.getHandler(
                    DragSource.Container
                )
                    .setSizeAndPosition(
                        coords.size,
                        coords
                            .positionInRoot()
                    )
                Unit
            }
            3 -> {
                val offset =
                    p as Offset
                // Presses are ignored while the controller is disabled; otherwise the Container
                // handler receives the offset together with the controller's coroutine scope.
                if (dragState.enabled) {
                    dragState.getHandler(
                        DragSource.Container
                    )
                        .onDown(
                            dragState.coroutineScope,
                            offset
                        )
                }
                Unit
            }
            4 -> {
                // Scales uniformly about the top-left corner, so the top-left stays fixed and a
                // point at (200, 100) draws at (100, 50) when scale is 0.5.
                val scope =
                    p as androidx.compose.ui.graphics.GraphicsLayerScope
                scope.scaleX =
                    dragState.scale
                scope.scaleY =
                    dragState.scale
                scope.transformOrigin =
                    TransformOrigin(
                        0f,
                        0f
                    )
                Unit
            }
            // Same linking as case 1, with Content as the child of Container.
            5 -> {
                val coords =
                    p as LayoutCoordinates
                val childH =
                    dragState.getHandler(
                        DragSource.Content
                    )
                childH.setSizeAndPosition(
                    coords.size,
                    coords
                        .positionInParent()
                )
                val parentH =
                    dragState.getHandler(
                        DragSource.Container
                    )
                parentH.child =
                    childH
                childH.parent =
                    parentH
                Unit
            }
            6 -> {
                // Zooms and pans the content: with scroll (40, 10) and zoom 2, the point (40, 10)
                // scales to (80, 20), and the translation (-80, -20) moves it to the layer's
                // top-left, so scroll is measured in unzoomed content units.
                val scope =
                    p as androidx.compose.ui.graphics.GraphicsLayerScope
                val scroll =
                    dragState.dragOffset
                        .value
                val z =
                    dragState.zoom
                scope.translationX =
                    -scroll.x * z.floatValue
                scope.translationY =
                    -scroll.y * z.floatValue
                scope.scaleX =
                    z.floatValue
                scope.scaleY =
                    z.floatValue
                scope.transformOrigin =
                    TransformOrigin(
                        0f,
                        0f
                    )
                Unit
            }
            // Viewer bounds in root coordinates; no parent or child link is made for this handler.
            7 -> {
                val coords =
                    p as LayoutCoordinates
                dragState.getHandler(
                    DragSource.Viewer
                )
                    .setSizeAndPosition(
                        coords.size,
                        coords
                            .positionInRoot()
                    )
                Unit
            }
            else -> {
                // Any other id records only the node's size on the controller, as lastUpdate.
                val coords =
                    p as LayoutCoordinates
                val size =
                    coords.size
                coords
                    .positionInRoot()
                dragState.lastUpdate =
                    size
                Unit
            }
        }
    }
}
