/*
 * Renders one puzzle item. A PieceGroup goes to PieceGroupView, and any other item goes to
 * PieceImage with its image. In both cases the modifier first gets a shimmer effect when the
 * shimmer flag is set. The body is skipped when the flags report no change and the composer can
 * skip.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.game.core.PieceGroup;
import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieceItemContent implements Function2 {
    public final PieceItem $item;
    public final Modifier $modifier;
    public final boolean $shimmer;

    public PieceItemContent(PieceItem pieceItem, boolean shimmer, Modifier modifier) {
        this.$item = pieceItem;
        this.$shimmer = shimmer;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
            PieceItem pieceItem = this.$item;
            // The branch is chosen on each composition from the runtime type of the captured item.
            boolean isGroup = pieceItem instanceof PieceGroup;
            Modifier modifier = this.$modifier;
            boolean shimmer = this.$shimmer;
            if (isGroup) {
                // Each branch opens its own pair of replace groups with distinct keys, so
                // switching between group and single-piece rendering replaces the slot contents
                // instead of reusing the other branch's state.
                composer.startReplaceGroup(-1591482858);
                composer.startReplaceGroup(779947552);
                // The inner group wraps the optional shimmer call, which is itself composable, so
                // its slots appear and disappear cleanly when the flag flips.
                if (shimmer) {
                    modifier = com.valentinilk.shimmer.ShimmerModifierKt.shimmer(modifier, null, composer, 0, 1);
                }
                composer.endReplaceGroup();
                PuzzleComposables.PieceGroupView(modifier, (PieceGroup) pieceItem, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1591316140);
                composer.startReplaceGroup(779952544);
                if (shimmer) {
                    modifier = com.valentinilk.shimmer.ShimmerModifierKt.shimmer(modifier, null, composer, 0, 1);
                }
                composer.endReplaceGroup();
                // Only non-group items are drawn from getImage; a group is passed whole to
                // PieceGroupView.
                PuzzleComposables.PieceImage(pieceItem.getImage(), modifier, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
