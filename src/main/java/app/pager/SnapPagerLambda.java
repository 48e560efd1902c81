/*
 * Two-argument callback that re-runs PagerComposables.Pager with the page count, modifier,
 * settings, orientation, layout direction, scroll flag, packed size and content captured at
 * construction. The switch on kind sends 0 and every other value to the same call. The Integer
 * argument is only null-checked. The stored changed flags get bit 1 set and go through
 * RecomposeScopeImplKt.updateChangedFlags, then are passed with the composer.
 */
package app.pager;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnapPagerLambda implements Function2<Composer, Integer, Unit> {
    public final ComposableLambdaImpl content;
    public final int kind;
    public final Orientation orientation;
    public final PagerSettings pagerConfig;
    public final int pageCount;
    public final boolean reverseLayout;
    public final Modifier modifier;
    public final boolean userScrollEnabled;
    /**
     * Long passed through unchanged as Pager's seventh argument.
     */
    public final long packedSize;
    public final int changedFlags;

    public SnapPagerLambda(int i, Modifier modifier, PagerSettings pagerConfig, Orientation orientation, boolean reverseLayout, boolean userScrollEnabled, long j, ComposableLambdaImpl composableLambdaImpl, int i2, int i3) {
        this.kind = i3;
        this.pageCount = i;
        this.modifier = modifier;
        this.pagerConfig = pagerConfig;
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
        this.userScrollEnabled = userScrollEnabled;
        this.packedSize = j;
        this.content = composableLambdaImpl;
        this.changedFlags = i2;
    }

    /** The form Kotlin callers (PagerComposables.Pager) use: the content as the public ComposableLambda. */
    public SnapPagerLambda(int i, Modifier modifier, PagerSettings pagerConfig, Orientation orientation, boolean reverseLayout, boolean userScrollEnabled, long j, ComposableLambda content, int i2, int i3) {
        // The cast throws ClassCastException if the content is not a ComposableLambdaImpl.
        this(i, modifier, pagerConfig, orientation, reverseLayout, userScrollEnabled, j, (ComposableLambdaImpl) content, i2, i3);
    }

    @Override
    public final Unit invoke(Composer o1, Integer o2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o1;
                // getClass throws NullPointerException on a null Integer argument, which is
                // otherwise unused.
                o2.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PagerComposables.Pager(this.pageCount, this.modifier, this.pagerConfig, this.orientation, this.reverseLayout, this.userScrollEnabled, this.packedSize, this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) o1;
                o2.getClass();
                // Same call as the first branch, so kind does not change the outcome.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PagerComposables.Pager(this.pageCount, this.modifier, this.pagerConfig, this.orientation, this.reverseLayout, this.userScrollEnabled, this.packedSize, this.content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
