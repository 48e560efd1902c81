/*
 * Has two roles, chosen by kind. Kind 0 takes a Float fraction and moves each piece in the list to
 * its origin plus its offset scaled by that fraction, then refreshes that piece's bounds. Any
 * other kind takes a DetailUiState and returns a copy that holds this list and the state's own
 * unlock value.
 */
package app.puzzle.drag;

import java.util.ArrayList;

import app.detail.DetailUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PieceOffsetAnimator implements Function1 {
    public final /* synthetic */ ArrayList pieces;
    public final /* synthetic */ int kind;

    public PieceOffsetAnimator(ArrayList pieces, int kind) {
        this.kind = kind;
        this.pieces = pieces;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                ArrayList<PieceDragState> arrayList = this.pieces;
                for (PieceDragState pieceDragState : arrayList) {
                    float f = pieceDragState.originX;
                    // For originX 10, offsetX 25 and fraction 0.5 this gives 22.5, which the int
                    // cast below truncates toward zero to 22.
                    float f2 = (pieceDragState.offsetX * floatValue) + f;
                    float f3 = pieceDragState.originY;
                    float f4 = (pieceDragState.offsetY * floatValue) + f3;
                    ItemState itemState = pieceDragState.source;
                    itemState.getItem().updateOffset((int) f2, (int) f4);
                    // Bounds are refreshed after each offset change so they match the new
                    // position.
                    itemState.updateBounds();
                }
                return Unit.INSTANCE;
            case 1:
                // Kinds other than 0 return a new state object rather than Unit.
                DetailUiState detailUiState = (DetailUiState) obj;
                return detailUiState.copy(this.pieces, detailUiState.getUnlock());
            default:
                DetailUiState detailUiState2 = (DetailUiState) obj;
                return detailUiState2.copy(this.pieces, detailUiState2.getUnlock());
        }
    }
}
