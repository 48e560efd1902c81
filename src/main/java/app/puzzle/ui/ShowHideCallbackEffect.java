package app.puzzle.ui;

import app.puzzle.drag.DragController;
import app.puzzle.piece.PieceDragController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that forwards a show or hide event to the owner's pieceDragController.
 */
public final class ShowHideCallbackEffect extends xxqetki.v1e2ps implements Function2 {
    public final DragController owner;
    public final boolean show;

    public ShowHideCallbackEffect(DragController controller, boolean z,
            xz2n4.ic2ljr4_2 continuation) {
        super(2, continuation);
        this.owner = controller;
        this.show = z;
    }

    @Override
    public final xz2n4.ic2ljr4_2 create(Object obj, xz2n4.ic2ljr4_2 continuation) {
        // Each call gets a new instance carrying the same owner and show flag, bound to the given
        // continuation.
        return new ShowHideCallbackEffect(this.owner, this.show, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowHideCallbackEffect) create((hf6ev.pdaagp_2) obj,
                (xz2n4.ic2ljr4_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h6jshzh.tdp0_2 coroutineSingletons = h6jshzh.tdp0_2.COROUTINE_SUSPENDED;
        wxwqm.pv8608c.yj197jl(obj);

        DragController dragController = this.owner;
        if (this.show) {
            // With no pieceDragController, the event is dropped.
            PieceDragController pieceDragController = dragController.pieceDragController;
            if (pieceDragController != null) {
                pieceDragController.onShow();
            }
        } else {
            PieceDragController pieceDragController2 = dragController.pieceDragController;
            if (pieceDragController2 != null) {
                pieceDragController2.onHide();
            }
        }
        return Unit.INSTANCE;
    }
}
