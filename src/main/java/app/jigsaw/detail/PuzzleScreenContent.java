/*
 * Restart lambda that calls PlayScreenKt.HintTips again with the view model, states and tip
 * animation state captured when the outer composable ran.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.ui.compose.AddTipAnimState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PuzzleScreenContent implements Function2 {
    public final PictureGameViewModel controller;
    public final State stateA;
    public final State stateB;
    public final MutableState toast;
    public final AddTipAnimState gamePreload;
    public final MutableState hintVisible;
    /**
     * Changed bits from the original call; bit 0 is added on each rerun.
     */
    public final int changed;

    public PuzzleScreenContent(PictureGameViewModel controller, State stateA, State stateB, MutableState toast, AddTipAnimState gamePreload, MutableState hintVisible, int changed) {
        this.controller = controller;
        this.stateA = stateA;
        this.stateB = stateB;
        this.toast = toast;
        this.gamePreload = gamePreload;
        this.hintVisible = hintVisible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is only cast, and the flags come from the changed field: a
        // value of 2, for example, becomes 2 | 1 = 3 before updateChangedFlags.
        int outerChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments keep their captured order, and the composer is the one for this
        // invocation.
        PlayScreenKt.HintTips(this.controller, this.stateA, this.stateB, this.toast, this.gamePreload, this.hintVisible, $composer, outerChanged);
        return Unit.INSTANCE;
    }
}
