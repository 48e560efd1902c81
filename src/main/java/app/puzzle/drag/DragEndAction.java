/*
 * Ends a drag for one piece and its overlay, and the kind value picks one of two endings. Both
 * endings clear the piece's processing flag and set its drag state back to Normal. They then
 * launch a coroutine on the controller's scope that removes the overlay after a delay. Kind 0 also
 * calls updatePlace(0) on the piece. Any other kind plays the placed sound, sends a PlacedInLayout
 * intent to the view model and starts a shimmer on the piece before it launches the removal.
 */
package app.puzzle.drag;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.renleria.puzzle.game.core.PieceItem;

import kotlinx.coroutines.CoroutineScope;
import app.sound.SoundPlayer;
import app.sound.SoundResource;
import app.state.PlacedInLayout;
import app.ui.offset.OverlayItem;
import jigsaw.loader.DragState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragEndAction implements Function0 {
    public final /* synthetic */ OverlayItem holder;
    public final /* synthetic */ int kind;
    public final /* synthetic */ DragController owner;
    public final /* synthetic */ PieceItem piece;

    public DragEndAction(DragController dragController, OverlayItem overlayItem, PieceItem pieceItem, int i) {
        this.kind = i;
        this.owner = dragController;
        this.holder = overlayItem;
        this.piece = pieceItem;
    }

    @Override
    public final Object invoke() {
        OverlayItem overlayItem = this.holder;
        PieceItem pieceItem = this.piece;
        DragController dragController = this.owner;
        // Only 0 is matched, so every other kind value, not just 1, takes the placement branch.
        switch (this.kind) {
            case 0:
                dragController.getClass();
                pieceItem.setInProcessing(false);
                pieceItem.updateDragState(DragState.Normal);
                pieceItem.updatePlace(0);
                // The launch returns at once with default start and the removal runs later on the
                // scope, so the piece's state is already reset when it begins.
                BuildersKt.launch(dragController.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedRemovalKt.delayedRemoval(overlayItem, dragController, continuation));
                return Unit.INSTANCE;
            default:
                dragController.getClass();
                pieceItem.setInProcessing(false);
                pieceItem.updateDragState(DragState.Normal);
                SoundPlayer.INSTANCE.play(SoundResource.Placed);
                // The intent carries this piece with false as its second argument.
                dragController.getViewModel().handleIntent(new PlacedInLayout(pieceItem, false));
                dragController.getHandler(DragSource.Content);
                CoroutineScope coroutineScope = dragController.getCoroutineScope();
                // The shimmer and the removal coroutine run on the same scope, and the shimmer is
                // started first.
                BaseState.startShimmer(coroutineScope, pieceItem);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedRemovalAltKt.delayedRemovalAlt(overlayItem, dragController, continuation));
                return Unit.INSTANCE;
        }
    }
}
