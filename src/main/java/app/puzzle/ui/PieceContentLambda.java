/*
 * Function2 that recomposes the piece list by calling drawPieceList with the modifier, drag
 * controller, three floats, snapshot list and list state captured when it was built. The incoming
 * changed value is read and discarded, and the stored bits alone decide the flags passed on.
 */
package app.puzzle.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import app.puzzle.drag.DragController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieceContentLambda implements Function2 {
    public final Modifier modifier;
    public final DragController dragState;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    public final SnapshotStateList snapshotItems;
    public final LazyListState listState;
    /**
     * Changed flags recorded from the original call, reused each time this lambda runs the list
     * again.
     */
    public final int bits;

    public PieceContentLambda(Modifier modifier, DragController dragState, float firstFloat, float secondFloat, float thirdFloat, SnapshotStateList snapshotItems, LazyListState listState, int bits) {
        this.modifier = modifier;
        this.dragState = dragState;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.snapshotItems = snapshotItems;
        this.listState = listState;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing 1 sets the lowest bit, which forces the restarted call, before updateChangedFlags
        // adjusts the flags; stored bits 6, for example, become 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
        SnapshotStateList snapshotStateList = this.snapshotItems;
        LazyListState lazyListState = this.listState;
        PlayPiecesKt.drawPieceList(this.modifier, this.dragState, this.firstFloat, this.secondFloat, this.thirdFloat, snapshotStateList, lazyListState, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
