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
    public final /* synthetic */ CoroutineBuffer target;
    public final /* synthetic */ PositionSnapshot controller;
    public final /* synthetic */ PieceState state;
    public final /* synthetic */ PieceItem piece;
    public final /* synthetic */ boolean animate;

    public PieceDropAction(CoroutineBuffer coroutineBuffer, DragSource pieceSource, PositionSnapshot positionSnapshot, boolean z, PieceState pieceState, PieceItem pieceItem) {
        this.target = coroutineBuffer;
        this.mode = pieceSource;
        this.controller = positionSnapshot;
        this.animate = z;
        this.state = pieceState;
        this.piece = pieceItem;
    }

    @Override
    public final Object invoke() {
        // The constructor's parameter order differs from dropPiece's, so keep this call order in
        // step with it.
        this.target.dropPiece(this.mode, this.controller, this.animate, this.state, this.piece);
        return Unit.INSTANCE;
    }
}
