/*
 * Moves an overlay's scale and translate together along two straight lines driven by one fraction.
 * Scale becomes startA plus vectorA times the fraction, and translate becomes startB plus vectorB
 * times the fraction. Both branches of the switch run the same code, so the kind value does not
 * change the result.
 */
package app.puzzle.drag;

import app.ui.compose.ComposeInterop;

import app.ui.offset.OverlayItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualOffsetUpdater implements Function1 {
    public final /* synthetic */ OverlayItem holder;
    public final /* synthetic */ int kind;
    public final /* synthetic */ long startA;
    public final /* synthetic */ long vectorA;
    public final /* synthetic */ long startB;
    public final /* synthetic */ long vectorB;

    public DualOffsetUpdater(OverlayItem overlayItem, long j, long j2, long j3, long j4, int i) {
        this.kind = i;
        this.holder = overlayItem;
        this.startA = j;
        this.vectorA = j2;
        this.startB = j3;
        this.vectorB = j4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The fraction must be a Float. For startA (1, 1), vectorA (0.5, 0.5) and fraction 0.4,
        // the scale becomes (1.2, 1.2).
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                OverlayItem overlayItem = this.holder;
                overlayItem.scale.setValue(ComposeInterop.boxOffset(ComposeInterop.offsetPlus(this.startA, ComposeInterop.offsetTimes(this.vectorA, floatValue))));
                // Translate is set after scale within the same call, so both reflect the same
                // fraction.
                overlayItem.translate.setValue(ComposeInterop.boxOffset(ComposeInterop.offsetPlus(this.startB, ComposeInterop.offsetTimes(this.vectorB, floatValue))));
                return Unit.INSTANCE;
            default:
                OverlayItem overlayItem2 = this.holder;
                overlayItem2.scale.setValue(ComposeInterop.boxOffset(ComposeInterop.offsetPlus(this.startA, ComposeInterop.offsetTimes(this.vectorA, floatValue))));
                overlayItem2.translate.setValue(ComposeInterop.boxOffset(ComposeInterop.offsetPlus(this.startB, ComposeInterop.offsetTimes(this.vectorB, floatValue))));
                return Unit.INSTANCE;
        }
    }
}
