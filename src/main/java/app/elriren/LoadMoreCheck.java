/*
 * Acts as one of two callbacks, chosen by kind. For a paging controller it reports whether the
 * grid has scrolled close enough to its end to load more. For a puzzle view model it sends a tips
 * intent whose size comes from a loaded count. The constructor picks the kind, and count and owner
 * are read according to it.
 */
package app.elriren;

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import app.jigsaw.detail.PictureGameViewModel;

import app.state.TryUseTips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreCheck implements Function0 {

    public final int kind;

    public final int count;

    /**
     * This is cast to PagingController when kind is 0 and to PictureGameViewModel otherwise, so it
     * must match the constructor that set kind.
     */
    public final Object owner;

    public LoadMoreCheck(PagingController controller, int buffer) {
        this.kind = 0;
        this.owner = controller;
        this.count = buffer;
    }

    public LoadMoreCheck(int totalLoaded, PictureGameViewModel viewModel) {
        this.kind = 1;
        this.count = totalLoaded;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                PagingController controller = (PagingController) owner;
                LazyGridState state = controller.gridState;
                LazyGridLayoutInfo layoutInfo = state.getLayoutInfo();
                int totalItems = layoutInfo.getTotalItemsCount();
                // An empty grid never triggers. With 100 items, 12 visible and a buffer of 6: 100
                // - 12 - 6 = 82, so the result is true once the first visible index exceeds 82.
                return totalItems > 0 && totalItems - layoutInfo.getVisibleItemsInfo().size() - count < state.getFirstVisibleItemIndex();
            }
            default: {
                int totalLoaded = count;
                PictureGameViewModel viewModel = (PictureGameViewModel) owner;
                // Integer division: a totalLoaded of 20 gives 2, and anything below 9 gives 0.
                int count = totalLoaded / 9;
                viewModel.handleIntent(new TryUseTips(count, true));
                return Unit.INSTANCE;
            }
        }
    }
}
