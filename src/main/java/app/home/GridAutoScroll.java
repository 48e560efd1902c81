/*
 * Coroutine body that, while the grid is at rest, writes into a shared int state the index of the
 * item treated as current: the first visible item, or, once that item is scrolled more than a
 * fifth of its height out of view, the visible item at a fixed position in the visible list. Each
 * launch gets a fresh copy through create, and invokeSuspend finishes without suspending.
 */
package app.home;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;
import app.ui.compose.ComposeInterop;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stores the index of the first visible grid item, or of the visible item at the target index
 * once the first one is scrolled more than a fifth of its height out of view
 */
public final class GridAutoScroll extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyGridState gridState;
    public final int targetIndex;
    /**
     * Receives getIndex of the chosen item, which is its index in the whole grid, not its position
     * in the visible list.
     */
    public final MutableIntState scrollTarget;

    public GridAutoScroll(LazyGridState lazyGridState, int i, MutableIntState mutableIntState,
                   Continuation continuation2) {
        super(2, continuation2);
        gridState = lazyGridState;
        this.targetIndex = i;
        scrollTarget = mutableIntState;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation2) {
        return new GridAutoScroll(this.gridState, this.targetIndex, this.scrollTarget,
                continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return
                ((GridAutoScroll) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(o);
        LazyGridState lazyGridState = this.gridState;
        // While a scroll is running nothing is written, so the value only changes once the grid
        // has settled.
        if (!lazyGridState.isScrollInProgress()) {
            LazyGridItemInfo info = (LazyGridItemInfo) CollectionsKt.firstOrNull(lazyGridState.getLayoutInfo().getVisibleItemsInfo());
            if (info == null) {
                return Unit.INSTANCE;
            }
            // y of the item's offset against a fifth of its height
            if (ComposeInterop.gridItemOffsetY(info) < -ComposeInterop.gridItemHeight(info) / 5) {
                // Example: for an item 200 tall, the threshold is -40, so an offset y of -41
                // switches to the item at targetIndex while -40 keeps the first item.
                List list = lazyGridState.getLayoutInfo().getVisibleItemsInfo();
                // targetIndex counts within the visible list; if fewer items are visible,
                // getOrNull returns null and the state is left unchanged.
                info = (LazyGridItemInfo) CollectionsKt.getOrNull(list, this.targetIndex);
                if (info == null) {
                    return Unit.INSTANCE;
                }
            }
            this.scrollTarget.setIntValue(info.getIndex());
        }
        return Unit.INSTANCE;
    }
}
