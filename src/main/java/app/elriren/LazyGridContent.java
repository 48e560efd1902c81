/*
 * Holds every argument of one PagingGridLayout.PagingGrid call and, when invoked with a Composer
 * and an Integer, replays that call with the same cells, modifier, paddings, arrangements, fling
 * behavior, scroll flag, paging controller, spacing and item content. The constructor only stores
 * values, so all the work happens in invoke, which can run any number of times against the same
 * captured arguments. Two of the three flag words are recomputed on each invoke and the third is
 * forwarded untouched. The result is always Unit.
 */
package app.elriren;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridContent
        implements Function2 {

    public final GridCells.Fixed cells;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final PagingController state;
    public final int spacing;
    public final PaddingValues innerPadding;
    public final Function1 itemContent;
    /**
     * These are stored flag words: changedFlags and defaultFlags pass through updateChangedFlags
     * on every invoke, while extraFlags is forwarded exactly as stored.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    public LazyGridContent(
            GridCells.Fixed cells,
            Modifier modifier,
            PaddingValues contentPadding,
            boolean reverseLayout,
            Arrangement.Vertical verticalArrangement,
            Arrangement.Horizontal horizontalArrangement,
            FlingBehavior flingBehavior,
            boolean userScrollEnabled,
            PagingController state,
            int spacing,
            PaddingValues innerPadding,
            Function1 itemContent,
            int changedFlags,
            int defaultFlags,
            int extraFlags) {
        this.cells = cells;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.state = state;
        this.spacing = spacing;
        this.innerPadding = innerPadding;
        this.itemContent = itemContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;

        ((Integer) intObj).getClass();

        PagingController pagingController = state;
        // Setting bit 0 before the conversion means the replayed call always gets a changed word
        // with that bit on, even when changedFlags had it off; for example, 4 becomes 5 before
        // updateChangedFlags runs.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int i2 = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
        PagingGridLayout.PagingGrid(
                cells,
                modifier,
                contentPadding,
                reverseLayout,
                verticalArrangement,
                horizontalArrangement,
                flingBehavior,
                userScrollEnabled,
                pagingController,
                spacing,
                innerPadding,
                itemContent,
                composer,
                i,
                i2,
                extraFlags
        );
        return Unit.INSTANCE;
    }
}
