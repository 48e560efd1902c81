/*
 * Acts as a nested scroll connection that tracks whether a source-2 scroll hit an edge. postScroll
 * sets the flag when almost no vertical delta was consumed but a negative one remained. preScroll
 * then takes all available delta until a scroll from another source, or a preFling, clears the
 * flag.
 */
package app.elriren;

import app.ui.compose.ComposeInterop;
import app.ui.compose.PackedNestedScrollConnection;

import kotlin.coroutines.Continuation;

public final class NestedFlingTracker extends PackedNestedScrollConnection {
    // Set during a fling whose vertical delta went unconsumed; while set, pre-scroll consumes everything.
    public boolean flingInProgress;

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long postScroll(
            int source, long consumed, long available) {
        if (source == 2) {
            boolean overscrolled =
                    Math.abs(ComposeInterop.offsetY(consumed)) < 0.1f && ComposeInterop.offsetY(available) < -0.1f;
            if (overscrolled && !flingInProgress) flingInProgress = true;
        }
        return 0;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long preScroll(
            int source, long available) {
        if (!(source == 2)) flingInProgress = false;

        return flingInProgress ? available : 0;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object preFling(
            long velocity, Continuation continuation) {
        flingInProgress = false;
        return super.preFling(velocity, continuation);
    }
}
