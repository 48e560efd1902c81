/*
 * Turns one Float fraction into linear drag motion, and the kind value picks the target type. The
 * offset is baseOffset plus dragVector times the fraction, and a second value is startValue plus
 * rate times the fraction. Kind 0 writes these to a DragItem: the offset becomes the stored touch
 * distance and the value becomes a uniform overlay scale. It also re-places the overlay from the
 * touch position. Other kinds write the offset to the controller's drag offset and the value to
 * its zoom.
 */
package app.puzzle.drag;

import androidx.compose.ui.geometry.Offset;
import app.ui.compose.ComposeInterop;
import androidx.compose.ui.geometry.OffsetKt;

import app.ui.offset.OverlayItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragOffsetUpdater implements Function1 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int kind;
    public final /* synthetic */ long baseOffset;
    public final /* synthetic */ long dragVector;
    public final /* synthetic */ float startValue;
    /**
     * With startValue 1, rate 0.2 and fraction 0.5, the derived value is 1 + 0.2 * 0.5 = 1.1.
     */
    public final /* synthetic */ float rate;

    public DragOffsetUpdater(Object target, long baseOffset, long dragVector, float startValue, float rate, int kind) {
        this.kind = kind;
        this.target = target;
        this.baseOffset = baseOffset;
        this.dragVector = dragVector;
        this.startValue = startValue;
        this.rate = rate;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a Float, and any other type throws ClassCastException.
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                // PieceState version
                long scaledVector = ComposeInterop.offsetTimes(dragVector, floatValue);
                // Base (10, 20) plus vector (30, -20) at fraction 0.5 gives (25, 10).
                long newOffset = ComposeInterop.offsetPlus(baseOffset, scaledVector);
                DragItem state = (DragItem) target;
                state.setDistTouchOffset(newOffset);
                float animProgress = startValue + (rate * floatValue);
                OverlayItem item = state.getItem();
                // The same value is used for x and y, so the overlay scales evenly.
                item.scale.setValue(ComposeInterop.boxOffset(OffsetKt.Offset(animProgress, animProgress)));
                long touchPos = state.getTouchPosition();
                // Translate is updated only when both touch coordinates are above zero; otherwise
                // it keeps its last value.
                if (ComposeInterop.offsetY(touchPos) > 0.0f && ComposeInterop.offsetX(touchPos) > 0.0f) {
                    // This reads back the offset stored above, so the overlay sits at the touch
                    // position minus the interpolated offset.
                    long translateOffset = ComposeInterop.offsetMinus(touchPos, state.getDistTouchOffset());
                    item.translate.setValue(ComposeInterop.boxOffset(translateOffset));
                }
                return Unit.INSTANCE;
            default:
                // DragController version
                long scaledVector2 = ComposeInterop.offsetTimes(dragVector, floatValue);
                long newOffset2 = ComposeInterop.offsetPlus(baseOffset, scaledVector2);
                // Other kinds need a DragController target, and any other type throws on this
                // cast.
                DragController controller = (DragController) target;
                controller.getClass();
                controller.getDragOffset().setValue(ComposeInterop.boxOffset(newOffset2));
                float animProgress2 = startValue + (rate * floatValue);
                controller.getZoom().setFloatValue(animProgress2);
                return Unit.INSTANCE;
        }
    }
}
