/*
 * Answers three questions about a PagingController's lazy grid, picked by kind. Kind 0 tells
 * whether scrolling has reached the last screenful, kind 1 gives how much of the last visible item
 * is shown, and any other kind switches the controller to the loading state.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import app.elriren.PagingController;
import app.elriren.PagingLoadState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class GridStateLambda implements Function0 {
    public final int kind;
    public final PagingController controller;

    public GridStateLambda(PagingController pagingController, int i) {
        this.kind = i;
        this.controller = pagingController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PagingController pagingController = this.controller;
                LazyGridState lazyGridState = pagingController.gridState;
                LazyGridLayoutInfo layoutInfo = lazyGridState.getLayoutInfo();
                int itemCount = layoutInfo.getTotalItemsCount();
                // True once the first visible index is within one screenful of the end. With 20
                // items and 6 visible, the threshold is 20 - 6 - 1 = 13, so index 13 or more
                // returns true. An empty grid always returns false.
                return Boolean.valueOf(itemCount > 0 && itemCount - layoutInfo.getVisibleItemsInfo().size() - 1 <= lazyGridState.getFirstVisibleItemIndex());
            case 1:
                PagingController pagingController2 = this.controller;
                LazyGridItemInfo lazyGridItemInfo = (LazyGridItemInfo) CollectionsKt.lastOrNull(pagingController2.gridState.getLayoutInfo().getVisibleItemsInfo());
                if (lazyGridItemInfo == null) {
                    // With no visible items, the result counts as fully shown.
                    return Float.valueOf(1.0f);
                }
                int viewportOffset = pagingController2.gridState.getLayoutInfo().getViewportEndOffset();
                int itemOffset = ComposeInterop.gridItemOffsetY(lazyGridItemInfo);
                // The share of the last visible item's height that lies inside the viewport. A
                // viewport end of 1000, an item top of 900 and a height of 200 give 0.5, and the
                // value can exceed 1 when space remains below the item.
                return Float.valueOf((float) (viewportOffset - itemOffset) / ComposeInterop.gridItemHeight(lazyGridItemInfo));
            default:
                this.controller.handleLoadState(PagingLoadState.Loading);
                return Unit.INSTANCE;
        }
    }
}
