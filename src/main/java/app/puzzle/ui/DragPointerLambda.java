/*
 * Pointer callback that sends one drag event to a DragController, with the mode fixed at
 * construction selecting both the event kind and the source area. Modes come in groups of four: 0
 * to 3 target the bottom list, 4 to 7 the container and 8 to 10 the viewer. Within each group, the
 * first mode calls dragMove, the next two call dropOn and the last calls hitTest, and any mode
 * outside 0 to 10 falls to the viewer hit test. The offset is packed into a long before the
 * switch, so every branch works on the same value.
 */
package app.puzzle.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import app.puzzle.drag.DragController;
import app.puzzle.drag.DragResult;
import app.puzzle.drag.DragSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragPointerLambda implements Function2<PointerInputChange, Offset, Unit> {
    public final int mode;
    public final DragController dragState;

    public DragPointerLambda(DragController dragController, int mode) {
        this.mode = mode;
        this.dragState = dragController;
    }

    @Override
    public final Unit invoke(PointerInputChange pointer, Offset offset) {
        int currentMode = this.mode;
        PointerInputChange pointerInputChange = pointer;
        // Hit-test branches also pack the pointer change's own position, so the controller
        // receives both that position and this offset.
        long position = PointerPositions.packedOffset(offset);
        DragController dragController = this.dragState;
        switch (currentMode) {
            case 0:
                dragController.dragMove(DragSource.BottomList, position);
                return Unit.INSTANCE;
            case 1:
                // Modes 1 and 2, 5 and 6, and 9 and 10 each behave identically.
                dragController.dropOn(DragSource.BottomList, position);
                return Unit.INSTANCE;
            case 2:
                dragController.dropOn(DragSource.BottomList, position);
                return Unit.INSTANCE;
            case 3:
                // Only the bottom list consumes the change while a piece is dragged over it.
                if (dragController.hitTest(DragSource.BottomList, PointerPositions.packedPosition(pointerInputChange), position) == DragResult.DragOver) {
                    pointerInputChange.consume();
                }
                return Unit.INSTANCE;
            case 4:
                dragController.dragMove(DragSource.Container, position);
                return Unit.INSTANCE;
            case 5:
                dragController.dropOn(DragSource.Container, position);
                return Unit.INSTANCE;
            case 6:
                dragController.dropOn(DragSource.Container, position);
                return Unit.INSTANCE;
            case 7:
                // Unlike mode 3, the container hit test's result is ignored and the pointer change
                // is never consumed here.
                dragController.hitTest(DragSource.Container, PointerPositions.packedPosition(pointerInputChange), position);
                return Unit.INSTANCE;
            case 8:
                dragController.dragMove(DragSource.Viewer, position);
                return Unit.INSTANCE;
            case 9:
                dragController.dropOn(DragSource.Viewer, position);
                return Unit.INSTANCE;
            case 10:
                dragController.dropOn(DragSource.Viewer, position);
                return Unit.INSTANCE;
            default:
                // Reached for mode 11 and any other value not listed, negatives included.
                dragController.hitTest(DragSource.Viewer, PointerPositions.packedPosition(pointerInputChange), position);
                return Unit.INSTANCE;
        }
    }
}
