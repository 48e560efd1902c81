/*
 * Fling behavior that scrolls nothing itself. It adds the fling velocity to the pager's current
 * offset and compares the sum with half-page thresholds around the current page's rest offset. It
 * records backward, forward or idle as the pager's scroll target and reports zero velocity left
 * over.
 */
package app.pager;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.coroutines.Continuation;

public final class SnapFlingBehavior2 implements FlingBehavior {
    public final PagerState2 state;

    public SnapFlingBehavior2(PagerState2 state) {
        this.state = state;
    }

    // Picks the scroll target from where the fling would land relative to the current page; no velocity is left over.
    @Override
    public final Object performFling(ScrollScope scrollScope, float initialVelocity, Continuation continuation) {
        PagerState2 pagerState = this.state;
        int currentPage = ((Number) pagerState.currentPage.getValue()).intValue();
        // With page size 1000 and current page 2, the thresholds are -1500 and -2500. A sum of
        // -1400 gives backward, -2600 gives forward, and -2200 stays idle. An odd page size of
        // 1001 halves to 500 by integer division.
        if (((Number) pagerState.offset.getValue()).floatValue() + initialVelocity > (-(currentPage * pagerState.getPageSize())) + (pagerState.getPageSize() / 2)) {
            pagerState.setScrollTarget(ScrollBackward.INSTANCE);
        } else if (((Number) pagerState.offset.getValue()).floatValue() + initialVelocity < (-((pagerState.getPageSize() / 2) + (currentPage * pagerState.getPageSize())))) {
            pagerState.setScrollTarget(ScrollForward.INSTANCE);
        } else {
            pagerState.setScrollTarget(ScrollIdle.INSTANCE);
        }
        // Returned directly without suspending, so the fling ends at once.
        return new Float(0.0f);
    }
}
