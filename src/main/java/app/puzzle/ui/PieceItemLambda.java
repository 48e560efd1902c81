/*
 * Function2 that re-runs one of two piece drawing calls with the modifier, three floats and piece
 * captured when it was built, selected by mode. Mode 0 calls drawPieceItem and every other mode
 * calls drawPieceGroup, so this one class restarts both composables.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.game.core.PieceGroup;
import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieceItemLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    public final PieceItem pieceItem;
    public final int flags;

    public PieceItemLambda(Modifier modifier, float firstFloat, float secondFloat, float thirdFloat, PieceItem pieceItem, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.pieceItem = pieceItem;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 0 draws a single piece, any other mode draws the piece as a group.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both branches set the lowest bit of flags before updateChangedFlags, forcing the
                // restarted call; flags 4, for example, become 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayPiecesKt.drawPieceItem(this.modifier, this.firstFloat, this.secondFloat, this.thirdFloat, this.pieceItem, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Non-zero modes cast pieceItem to PieceGroup, so those modes must be constructed
                // with a PieceGroup or the cast throws ClassCastException.
                PlayPiecesKt.drawPieceGroup(this.modifier, this.firstFloat, this.secondFloat, this.thirdFloat, (PieceGroup) this.pieceItem, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
