package app.puzzle.drag;

import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers a drop. The arguments are captured at construction and passed unchanged to dropPiece on
 * each invoke. Every call drops again, with no guard against repeats.
 */
public final class PieceDropAction implements Function0 {
    public final /* synthetic */ DragSource mode;
    public final /* synthetic */ DragController2 target;
    public final /* synthetic */ BaseState controller;
    public final /* synthetic */ DragItem state;
    public final /* synthetic */ PieceItem piece;
    public final /* synthetic */ boolean animate;

    public PieceDropAction(DragController2 coroutineBuffer, DragSource pieceSource, BaseState positionSnapshot, boolean z, DragItem pieceState, PieceItem pieceItem) {
        this.target = coroutineBuffer;
        this.mode = pieceSource;
        this.controller = positionSnapshot;
        this.animate = z;
        this.state = pieceState;
        this.piece = pieceItem;
    }

    @Override
    public final Object invoke() {
        // The constructor's parameter order differs from dropItem's, so keep this call order in
        // step with it.
        this.target.dropItem(this.mode, this.controller, this.animate, this.state, this.piece);
        return Unit.INSTANCE;
    }
}
