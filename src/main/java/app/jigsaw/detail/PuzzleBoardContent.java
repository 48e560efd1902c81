/*
 * Restart lambda that calls PlayScreenKt.PlayEffects again with the values captured when the outer
 * composable ran, so Compose can recompose that scope on its own.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.puzzle.drag.DragController;
import app.puzzle.ui.TipController;
import app.ui.compose.AddTipAnimState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.guide.ui.PieceDragController;

public final class PuzzleBoardContent implements Function2 {
    public final MutableState bumpTokenLoop;
    public final PieceDragController catapult;
    public final TipController controller;
    public final PictureGameViewModel detail;
    public final MutableState isPlaying;
    /**
     * Default-parameter bits for PlayEffects, passed through updateChangedFlags with no bits
     * added.
     */
    public final int obtainEventArgs;
    /**
     * Changed bits for PlayEffects; bit 0 is added before each rerun.
     */
    public final int placedCount;
    public final AddTipAnimState preload;
    public final MutableState puzzleCompleted;
    public final DragController puzzleFinished;
    public final SnapshotStateList puzzlePieces;
    public final MutableState puzzleState;
    public final SnapshotStateList slotAny;
    public final MutableState state1;
    public final MutableState state2;
    public final State state3;
    public final MutableState state4;

    /**
     * PlayEffects receives, in order, detail, puzzleFinished, state3, controller, puzzlePieces,
     * slotAny, state1, puzzleState, state2, isPlaying, preload, state4 and puzzleCompleted, while
     * the two trailing ints carry flags rather than data.
     */
    public PuzzleBoardContent(PictureGameViewModel detail, DragController puzzleFinished, PieceDragController catapult, State state3, TipController controller, SnapshotStateList puzzlePieces, SnapshotStateList slotAny, MutableState state1, MutableState puzzleState, MutableState state2, MutableState isPlaying, AddTipAnimState preload, MutableState state4, MutableState puzzleCompleted, int placedCount, int obtainEventArgs) {
        this.detail = detail;
        this.puzzleFinished = puzzleFinished;
        this.catapult = catapult;
        this.state3 = state3;
        this.controller = controller;
        this.puzzlePieces = puzzlePieces;
        this.slotAny = slotAny;
        this.state1 = state1;
        this.puzzleState = puzzleState;
        this.state2 = state2;
        this.isPlaying = isPlaying;
        this.preload = preload;
        this.state4 = state4;
        this.puzzleCompleted = puzzleCompleted;
        this.placedCount = placedCount;
        this.obtainEventArgs = obtainEventArgs;
        this.bumpTokenLoop = null;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is only cast, and the flags passed on come from the
        // fields: with placedCount 4, for example, 4 | 1 gives 5 before updateChangedFlags.
        int outerChanged = RecomposeScopeImplKt.updateChangedFlags(this.placedCount | 1);
        int outerDefault = RecomposeScopeImplKt.updateChangedFlags(this.obtainEventArgs);
        // The composer passed in is the one Compose gave this invocation, so PlayEffects joins the
        // current composition.
        PlayScreenKt.PlayEffects(this.detail, this.puzzleFinished, this.state3, this.controller, this.puzzlePieces, this.slotAny, this.state1, this.puzzleState, this.state2, this.isPlaying, this.preload, this.state4, this.puzzleCompleted, $composer, outerChanged, outerDefault);
        return Unit.INSTANCE;
    }
}
