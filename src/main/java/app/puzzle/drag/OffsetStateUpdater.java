package app.puzzle.drag;

import androidx.compose.runtime.MutableState;
import app.ui.compose.ComposeInterop;

import app.guide.ui.PlayGuideItem;
import beltavik.ReorderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Interpolates a translate state as base plus fraction times the vector. Kind 0 targets a
 * DragItem; other kinds target a ReorderItem, and any other type throws on the cast.
 */
public final class OffsetStateUpdater implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ long baseOffset;
    public final /* synthetic */ long dragVector;

    public OffsetStateUpdater(Object obj, long j, long j2, int i) {
        this.kind = i;
        this.target = obj;
        this.baseOffset = j;
        this.dragVector = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                // PieceState version
                MutableState translate = ((DragItem) target).getItem().translate;
                // Base (0,0), vector (100,40), fraction 0.25 gives (25,10).
                long newOffset = ComposeInterop.offsetPlus(baseOffset, ComposeInterop.offsetTimes(dragVector, floatValue));
                translate.setValue(ComposeInterop.boxOffset(newOffset));
                return Unit.INSTANCE;
            default:
                // ReorderItemState version
                ReorderItem reorderState = (ReorderItem) target;
                // Once settled, later frames are ignored, so translate keeps the last value
                // written.
                if (reorderState.settled) {
                    return Unit.INSTANCE;
                }
                PlayGuideItem playGuideItem = reorderState.item;
                long newOffset2 = ComposeInterop.offsetPlus(baseOffset, ComposeInterop.offsetTimes(dragVector, floatValue));
                playGuideItem.getTranslate().setValue(ComposeInterop.boxOffset(newOffset2));
                return Unit.INSTANCE;
        }
    }
}
