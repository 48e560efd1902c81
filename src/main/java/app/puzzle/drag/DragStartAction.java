/*
 * Puts a drag item into its start pose in one step. It clears the animating flag and stores the
 * start offset as the touch distance. It then scales the overlay evenly to size and, when both
 * touch coordinates are above zero, moves the overlay to the touch position minus the start
 * offset.
 */
package app.puzzle.drag;

import androidx.compose.ui.geometry.Offset;
import app.ui.compose.ComposeInterop;
import androidx.compose.ui.geometry.OffsetKt;

import app.ui.offset.OverlayItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragStartAction implements Function0 {
    public final /* synthetic */ DragItem state;
    public final /* synthetic */ long startOffset;
    public final /* synthetic */ float size;

    public DragStartAction(DragItem pieceState, long j, float f) {
        this.state = pieceState;
        this.startOffset = j;
        this.size = f;
    }

    @Override
    public final Object invoke() {
        DragItem pieceState = this.state;
        pieceState.isAnimating = false;
        long startOffset = this.startOffset;
        pieceState.setDistTouchOffset(startOffset);
        OverlayItem overlayItem = pieceState.getItem();
        overlayItem.scale.setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.size, this.size)));
        long j = pieceState.getTouchPosition();
        if (ComposeInterop.offsetY(j) > 0.0f && ComposeInterop.offsetX(j) > 0.0f) {
            // For touch (100, 80) and start offset (20, 10), the overlay is translated to (80,
            // 70).
            overlayItem.translate.setValue(ComposeInterop.boxOffset(ComposeInterop.offsetMinus(j, startOffset)));
        }
        return Unit.INSTANCE;
    }
}
