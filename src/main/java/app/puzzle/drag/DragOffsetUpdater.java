package app.puzzle.drag;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import app.ui.offset.OverlayItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Per-frame drag interpolation. Kind 0 casts target to PieceState, and every other kind casts it
 * to DragController. A mismatch throws ClassCastException.
 */
public final class DragOffsetUpdater implements Function1 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int kind;
    public final /* synthetic */ long baseOffset;
    public final /* synthetic */ long dragVector;
    public final /* synthetic */ float startValue;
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
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                // PieceState version
                long scaledVector = Offset.m459timestuRUvjQ(floatValue, dragVector);
                // The offset is the base plus fraction times the vector. Base (10,10), vector
                // (20,0), fraction 0.5 gives (20,10).
                long newOffset = Offset.m456plusMKHz9U(baseOffset, scaledVector);
                PieceState state = (PieceState) target;
                // This is written before translate is computed below, so translate follows the
                // interpolated offset.
                state.distTouchOffset = newOffset;
                // Start 1.2, rate -0.2, fraction 0.5 gives 1.1, applied to both axes.
                float animProgress = startValue + (rate * floatValue);
                OverlayItem item = state.item;
                item.scale.setValue(new Offset(OffsetKt.Offset(animProgress, animProgress)));
                long touchPos = state.touchPosition;
                // Only both-positive touch coordinates move the overlay.
                if (Offset.m462getYimpl(touchPos) > 0.0f && Offset.m463getXimpl(touchPos) > 0.0f) {
                    long translateOffset = Offset.m461minusMKHz9U(touchPos, state.distTouchOffset);
                    item.translate.setValue(new Offset(translateOffset));
                }
                return Unit.INSTANCE;
            default:
                // DragController version
                long scaledVector2 = Offset.m459timestuRUvjQ(floatValue, dragVector);
                long newOffset2 = Offset.m456plusMKHz9U(baseOffset, scaledVector2);
                DragController controller = (DragController) target;
                // Throws NullPointerException if target is null.
                controller.getClass();
                controller.dragOffset.setValue(new Offset(newOffset2));
                float animProgress2 = startValue + (rate * floatValue);
                controller.zoom.update(animProgress2);
                return Unit.INSTANCE;
        }
    }
}
