/*
 * Drag-delta callback for the pager. When animate is set, it clears the pager's scroll target and
 * clamps the current offset plus the delta into the minimum and maximum bounds. It then launches a
 * coroutine in the given scope that animates the shared offset to that value, and returns the part
 * of the delta the clamp allowed. When animate is off, the delta is passed back unchanged.
 */
package app.pager;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public final class FlingDeltaLambda implements Function1 {
    public final boolean animate;

    public final float maxOffset;

    public final float minOffset;

    public final PagerState2 pagerState;

    public final kotlinx.coroutines.CoroutineScope scope;

    public FlingDeltaLambda(boolean z, PagerState2 pagerState2, float f, float f2, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.animate = z;
        this.pagerState = pagerState2;
        this.minOffset = f;
        this.maxOffset = f2;
        this.scope = coroutineScope;
    }

    // Clamps the dragged offset to the bounds, animates there and returns the delta actually consumed.
    @Override
    public final Object invoke(Object o1) {
        float delta = ((Float) o1).floatValue();
        if (this.animate) {
            PagerState2 pagerState2 = this.pagerState;
            // Drops any pending scroll target before the drag changes the offset.
            pagerState2.setScrollTarget(null);
            Number currentOffset = (Number) pagerState2.offset.getValue();
            float bounded = Math.min(delta + currentOffset.floatValue(), this.maxOffset);
            // For example, with bounds -1000 to 0 and delta -200: at offset -300 the target is
            // -500 and -200 is returned, while at offset -900 the sum -1100 clamps to -1000 and
            // only -100 is returned.
            float target = Math.max(this.minOffset, bounded);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateScrollLambda(pagerState2, target));
            // Measured against the offset read before the launch, because the animation runs
            // asynchronously and has not moved the offset yet.
            return Float.valueOf(target - currentOffset.floatValue());
        }
        return Float.valueOf(delta);
    }
}
