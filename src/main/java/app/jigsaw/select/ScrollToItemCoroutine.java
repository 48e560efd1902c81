/*
 * Suspend lambda that finds the wheel entry matching a target grid size and records that position
 * in the shared WheelSnapState. For later positions it launches a separate ScrollToPreviousItem
 * coroutine on the captured scope. create rebuilds the lambda with the same captures for a new
 * continuation, and invoke creates it and runs it at once. The lambda never suspends and does not
 * wait for the coroutine it launches.
 */
package app.jigsaw.select;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import jigsaw.loader.GridSize;
import kotlin.ResultKt;


import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollToItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoroutineScope $scope;
    public final LazyListState $listState;
    public final GridSize $targetItem;
    public final WheelSnapState $holder;
    public final List $items;

    public ScrollToItemCoroutine(List items, WheelSnapState holder, CoroutineScope scope, GridSize targetItem,
        LazyListState listState, Continuation completion) {
        super(2, completion);
        $items = items;
        $holder = holder;
        $scope = scope;
        $targetItem = targetItem;
        $listState = listState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollToItemCoroutine($items, $holder, $scope, $targetItem, $listState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScrollToItemCoroutine)this.create(((CoroutineScope)scope), (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Linear search that compares piece counts, not exact sizes. Entries whose rowCol is null
        // are skipped and the first match wins. With piece counts null, 4, 9, 16 and a target of
        // 9, the index ends at 2. If nothing matches, it becomes -1.
        Iterator iterator = $items.iterator();
        int superInitIndex = 0;
        while(true) {
            if(!iterator.hasNext()) {
                superInitIndex = -1;
                break;
            }
            else {
                GridSize rowCol = ((WheelInfo)iterator.next()).getRowCol();
                if(rowCol != null && rowCol.getPieceCount() == $targetItem.getPieceCount()) {
                    break;
                }

                ++superInitIndex;
            }
        }
        // The index is stored even when it is -1.
        $holder.setSelectedIndex(superInitIndex);
        // A scroll is launched only for index 2 or higher. Index 2 launches ScrollToPreviousItem
        // with 2, while -1, 0 and 1 launch nothing.
        if(superInitIndex - 1 > 0) {
            CoroutineScope scopeHolder = $scope;
            ScrollToPreviousItem scrollBlock = new ScrollToPreviousItem($listState, superInitIndex, null);
            BuildersKt.launch(scopeHolder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollBlock);
        }

        return Unit.INSTANCE;
    }
}
