/*
 * Runs as a coroutine body that tells a drag controller's piece controller to show or to hide,
 * according to the flag given at construction. Each call of invoke builds a fresh copy through
 * create and runs it at once; the body completes without suspending and returns Unit.
 */
package app.puzzle.ui;

import app.puzzle.drag.DragController;
import app.puzzle.piece.PieceDragController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ShowHideCallbackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DragController owner;
    public final boolean show;

    public ShowHideCallbackEffect(DragController controller, boolean z,
            Continuation continuation) {
        super(2, continuation);
        this.owner = controller;
        this.show = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowHideCallbackEffect(this.owner, this.show, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowHideCallbackEffect) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any callback runs.
        ResultKt.throwOnFailure(obj);

        DragController dragController = this.owner;
        // Both branches read pieceDragController at run time and do nothing when it is null, so an
        // effect run before that controller exists has no effect.
        if (this.show) {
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
