package app.elriren

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * Once a source-2 scroll reaches a point where nothing is consumed and available is below -0.1,
 * this claims the remaining pre-scroll deltas.
 */
class NestedFlingTracker : NestedScrollConnection {
    // Set during a fling whose vertical delta went unconsumed; while set, pre-scroll consumes everything.
    @JvmField
    var flingInProgress: Boolean = false

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Only source kind 2 can start the capture, and only when consumed is within 0.1 of zero
        // and available is below -0.1.
        if (source == NestedScrollSource.SideEffect) {
            val overscrolled = abs(consumed.y) < 0.1f && available.y < -0.1f
            if (overscrolled && !flingInProgress) flingInProgress = true
        }
        // Returns 0, so nothing is consumed here; it only records the state.
        return Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Any other source ends the capture.
        if (source != NestedScrollSource.SideEffect) flingInProgress = false

        return if (flingInProgress) available else Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Cleared before delegating, so the next gesture starts uncaptured.
        flingInProgress = false
        return super.onPreFling(available)
    }
}
