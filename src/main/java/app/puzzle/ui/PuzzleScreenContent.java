/*
 * Replays PlayScreenKt.drawPlayOverlay with the fourteen values captured at construction and the
 * two stored changed-flag words. The first constructor argument is the Modifier receiver, and the
 * rest follow in the constructor's order. Positions, not field names, tie each value to its
 * parameter.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.puzzle.drag.DragController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PuzzleScreenContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Function0 $category;
    public final MutableState $dragOffset;
    public final DragController $enabled;
    public final State $onBack;
    public final boolean $onColorChange;
    public final MutableState $onInstallClick;
    public final Function1 $onInstallClick$1;
    public final Function1 $onItemClick;
    public final Function0 $onItemSelected;
    public final int $progressFill;
    public final Function0 $rowCount;
    public final MutableState $selectedItemField;
    public final Modifier $this_drawPlayOverlay;
    public final State $volumeLevel;

    /**
     * Sixteen arguments: fourteen call values, then the two flag words. A parameter added to
     * drawPlayOverlay needs a constructor slot, a field and the matching place in the call.
     */
    public PuzzleScreenContent(Modifier modifier, DragController playScreenConfig, State dragStateHolder, MutableState onInstallClick, MutableState dragOffset, boolean onColorChange, MutableState selectedItemField, int progressFill, State volumeLevel, Function0 rowCount, Function0 category, Function1 onInstallClick1, Function0 onItemSelected, Function1 onItemClick, int changed, int changed1) {
        this.$this_drawPlayOverlay = modifier;
        this.$enabled = playScreenConfig;
        this.$onBack = dragStateHolder;
        this.$onInstallClick = onInstallClick;
        this.$dragOffset = dragOffset;
        this.$onColorChange = onColorChange;
        this.$selectedItemField = selectedItemField;
        this.$progressFill = progressFill;
        this.$volumeLevel = volumeLevel;
        this.$rowCount = rowCount;
        this.$category = category;
        this.$onInstallClick$1 = onInstallClick1;
        this.$onItemSelected = onItemSelected;
        this.$onItemClick = onItemClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the first flags word gets the low force bit; the second goes through
        // updateChangedFlags as stored.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int intValue2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        State state = this.$onBack;
        Function0 function0 = this.$onItemSelected;
        Function1 function1 = this.$onItemClick;
        // Values are passed in exactly the constructor order. For example, the State stored in
        // $onBack is the third argument and the Boolean in $onColorChange is the sixth.
        PlayScreenKt.drawPlayOverlay(this.$this_drawPlayOverlay, this.$enabled, state, this.$onInstallClick, this.$dragOffset, this.$onColorChange, this.$selectedItemField, this.$progressFill, this.$volumeLevel, this.$rowCount, this.$category, this.$onInstallClick$1, function0, function1, composer, intValue, intValue2);
        return Unit.INSTANCE;
    }
}
