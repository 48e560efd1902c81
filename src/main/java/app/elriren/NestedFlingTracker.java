package app.elriren;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;

import kotlin.coroutines.Continuation;

/**
 * Once a source-2 scroll reaches a point where nothing is consumed and available is below -0.1,
 * this claims the remaining pre-scroll deltas.
 */
public final class NestedFlingTracker implements NestedScrollConnection {
    // Set during a fling whose vertical delta went unconsumed; while set, pre-scroll consumes everything.
    public boolean flingInProgress;

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long i0n5ojcx(
            int source, long consumed, long available) {
        // Only source kind 2 can start the capture, and only when consumed is within 0.1 of zero
        // and available is below -0.1.
        if (NestedScrollSource.tdp0(source, 2)) {
            boolean overscrolled =
                    Math.abs(Offset.p2mn0ns(consumed)) < 0.1f && Offset.p2mn0ns(available) < -0.1f;
            if (overscrolled && !flingInProgress) flingInProgress = true;
        }
        // Returns 0, so nothing is consumed here; it only records the state.
        return 0;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long lzm4jnd0(
            int source, long available) {
        // Any other source ends the capture.
        if (!NestedScrollSource.tdp0(source, 2)) flingInProgress = false;

        return flingInProgress ? available : 0;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object xs06c(
            long velocity, Continuation continuation) {
        // Cleared before delegating, so the next gesture starts uncaptured.
        flingInProgress = false;
        return NestedScrollConnection.super.xs06c(velocity, continuation);
    }
}
