/*
 * Suspend lambda of arity two that captures a visibility flag and a WheelSnapState. create copies
 * both captures into a fresh instance bound to the given continuation, and invoke builds that
 * instance and runs its body at once. The body never suspends and every path completes with Unit.
 */
package app.jigsaw.select;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean $itemVisible;
    public final WheelSnapState $holder;

    public ItemVisibilityCoroutine(boolean itemVisible, WheelSnapState holder, Continuation completion) {
        super(2, completion);
        $itemVisible = itemVisible;
        $holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ItemVisibilityCoroutine($itemVisible, $holder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ItemVisibilityCoroutine)this.create(((CoroutineScope)scope),
            (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object snappedItem;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before the body runs.
        ResultKt.throwOnFailure(result);
        // The snapped index state is read only when the item is not visible.
        if(!this.$itemVisible) {
            snappedItem = $holder.getSnappedIndexState().getValue();
        }
        return Unit.INSTANCE;
    }
}
