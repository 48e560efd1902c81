/*
 * Composable body for a pager. Each time it is not skipped, it takes the pager state from the
 * settings and works out how many pages to keep composed beyond the visible ones. It then wraps
 * the page content in a remembered adapter lambda and passes everything to Carousel.Carousel with
 * the stored orientation, layout direction and drag source. All fields are set once at
 * construction and read again on every invocation.
 */
package app.pager;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerLayoutLambda implements Function2 {
    public final ComposableLambdaImpl content;
    /**
     * Passed unchanged to Carousel as its drag source argument.
     */
    public final DragInteractionSource flingBehavior;
    public final int pageCount;
    public final Orientation orientation;
    public final PagerSettings pagerConfig;
    public final boolean reverseLayout;
    public final Modifier modifier;
    public final int visiblePages;

    public PagerLayoutLambda(int pageCount, Modifier modifier, PagerSettings pager, Orientation orientation, boolean reverseLayout, int visiblePages, DragInteractionSource flingBehavior, ComposableLambdaImpl content) {
        this.pageCount = pageCount;
        this.modifier = modifier;
        this.pagerConfig = pager;
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
        this.visiblePages = visiblePages;
        this.flingBehavior = flingBehavior;
        this.content = content;
    }

    /** The form Kotlin callers (PagerComposables.Pager) use: the content as the public ComposableLambda. */
    public PagerLayoutLambda(int pageCount, Modifier modifier, PagerSettings pager, Orientation orientation, boolean reverseLayout, int visiblePages, DragInteractionSource flingBehavior, ComposableLambda content) {
        // The cast throws ClassCastException if the content is not a ComposableLambdaImpl.
        this(pageCount, modifier, pager, orientation, reverseLayout, visiblePages, flingBehavior, (ComposableLambdaImpl) content);
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer composer2 = (Composer) composer;
        // Skipped only when nothing changed and the composer allows skipping.
        if ((((Number) intValue).intValue() & 3) != 2 || !composer2.getSkipping()) {
            // This state belongs to the shared settings object, so Carousel works on the same
            // state other holders of those settings see.
            PagerState2 pagerState2 = this.pagerConfig.state;
            // Never below 1. For example, visiblePages 5 gives (5-1)/2 = 2, while 0, 1 or 2 give 0
            // and are raised to 1.
            int beyondBoundsPageCount = Math.max(1, (this.visiblePages - 1) / 2);
            // rememberComposableLambda keeps the wrapped content under the fixed key across
            // recompositions and updates it rather than building a new lambda each time.
            kotlin.jvm.functions.Function5 composableLambdaImpl = ComposableLambdaKt.rememberComposableLambda(86974891, true, new app.ui.compose.ComposeSlotAdapter(this.content, 1), composer2, 54);
            Orientation orientation = this.orientation;
            Carousel.Carousel(this.pageCount, this.modifier, pagerState2, orientation, this.reverseLayout, beyondBoundsPageCount, this.flingBehavior, composableLambdaImpl, composer2, 12582912);
        } else {
            // Keeps the output already composed for this group.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
