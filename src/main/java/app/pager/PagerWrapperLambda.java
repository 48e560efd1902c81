/*
 * Two-argument callback that re-runs Carousel.Carousel with the arguments captured at construction
 * and the composer it is given. The switch on kind sends 0 and every other value to the same call.
 * The second argument is only null-checked. The stored changed flags get bit 1 set and go through
 * RecomposeScopeImplKt.updateChangedFlags before each call.
 */
package app.pager;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerWrapperLambda implements Function2 {
    public final kotlin.jvm.functions.Function5 content;
    public final DragInteractionSource flingBehavior;
    /**
     * Picks the switch branch; both branches make an identical call.
     */
    public final int kind;

    public final int beyondBoundsPageCount;

    public final int pageCount;

    public final PagerState2 pagerState;
    public final Modifier modifier;

    public final Orientation orientation;

    public final boolean reverseLayout;

    /**
     * Changed-flag bits recorded when the callback was built, replayed on each invocation.
     */
    public final int changedFlags;

    public PagerWrapperLambda(int pageCount, Modifier modifier, PagerState2 pagerState, Orientation orientation, boolean z, int beyondBoundsPageCount, DragInteractionSource dragInteractionSource, ComposableLambdaImpl content, int changedFlags, int i) {
        this.kind = i;
        this.pageCount = pageCount;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.orientation = orientation;
        this.reverseLayout = z;
        this.beyondBoundsPageCount = beyondBoundsPageCount;
        this.flingBehavior = dragInteractionSource;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object o2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                // getClass throws NullPointerException on a null second argument, which is
                // otherwise unused.
                o2.getClass();
                // The flags are rebuilt on every call from the stored value, so repeated
                // invocations all pass the same result.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = this.modifier;
                PagerState2 pagerState2 = this.pagerState;
                Orientation orientation = this.orientation;
                Carousel.Carousel(this.pageCount, modifier, pagerState2, orientation, this.reverseLayout, this.beyondBoundsPageCount, this.flingBehavior, this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                o2.getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier2 = this.modifier;
                PagerState2 pagerState3 = this.pagerState;
                Orientation orientation2 = this.orientation;
                Carousel.Carousel(this.pageCount, modifier2, pagerState3, orientation2, this.reverseLayout, this.beyondBoundsPageCount, this.flingBehavior, this.content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
