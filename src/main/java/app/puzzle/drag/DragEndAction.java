package app.puzzle.drag;

import kotlinx.coroutines.BuildersKt;
import com.renleria.puzzle.game.core.PieceItem;

import kotlinx.coroutines.CoroutineScope;
import app.jigsaw.stats.StatsTracker;
import app.sound.SoundPlayer;
import app.state.PiecePlacedEvent;
import app.ui.offset.OverlayItem;
import jigsaw.loader.DragState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes a drag for one piece. Kind 0 resets the piece and removes the overlay. Every other kind
 * also plays the place sound, dispatches a placed event and starts a shimmer.
 */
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
        switch (this.kind) {
            case 0:
                dragController.getClass();
                // The piece is released and set back to Normal before any removal is scheduled.
                pieceItem.setInProcessing(false);
                pieceItem.updateDragState(DragState.Normal);
                pieceItem.updatePlace(0);
                // Overlay removal is handed to a coroutine in the controller's scope rather than
                // done here.
                BuildersKt.launch$default(dragController.scope, null, null, new DelayedRemoval(overlayItem, dragController, null), 3, null);
                return Unit.INSTANCE;
            default:
                dragController.getClass();
                pieceItem.setInProcessing(false);
                pieceItem.updateDragState(DragState.Normal);
                Object obj = SoundPlayer.soundPool;
                SoundPlayer.playSound(1, StatsTracker.placeSound, true);
                // The event is dispatched before the shimmer and the removal are launched.
                dragController.viewModel.dispatch(new PiecePlacedEvent(pieceItem, false));
                dragController.getHandler(DragSource.Content);
                CoroutineScope coroutineScope = dragController.scope;
                PositionSnapshot.startShimmer(coroutineScope, pieceItem);
                BuildersKt.launch$default(coroutineScope, null, null, new DelayedRemovalAlt(overlayItem, dragController, null), 3, null);
                return Unit.INSTANCE;
        }
    }
}
