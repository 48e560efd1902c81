/*
 * Replays BottomPanelLayout.BottomPanel with the five values captured at construction whenever it
 * is invoked with a Composer. The Int argument is read and ignored; the flags come from the stored
 * changed value instead.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.puzzle.drag.DragController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final int $$changed;
    public final DragController $config;
    public final float $isVisible;
    public final float $panelAlpha;
    public final SnapshotStateList $selectedItemId;
    public final State $selectedCategoryId;

    public ItemListContent(DragController config, State state, float isVisible, float panelAlpha, SnapshotStateList snapshotStateList, int changed) {
        this.$config = config;
        this.$selectedCategoryId = state;
        this.$isVisible = isVisible;
        this.$panelAlpha = panelAlpha;
        this.$selectedItemId = snapshotStateList;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Or-ing in 1 sets the low force bit so BottomPanel recomposes instead of skipping; the
        // result is passed through updateChangedFlags before use.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments keep constructor order, so a new parameter must go in the same position in
        // both the constructor and this call.
        BottomPanelLayout.BottomPanel(this.$config, this.$selectedCategoryId, this.$isVisible, this.$panelAlpha, this.$selectedItemId, composer, intValue);
        return Unit.INSTANCE;
    }
}
