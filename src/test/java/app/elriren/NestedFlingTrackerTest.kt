package app.elriren

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import org.junit.Assert.assertEquals
import org.junit.Test

class NestedFlingTrackerTest {

    // A fling that reaches the top with nothing consumed takes over the rest of the fling's
    // pre-scroll; the next drag gives control back.
    @Test
    fun unconsumedFlingIsCapturedUntilTheNextDrag() {
        val tracker = NestedFlingTracker()
        val left = Offset(0f, -30f)
        assertEquals(Offset.Zero, tracker.onPreScroll(left, NestedScrollSource.SideEffect))
        tracker.onPostScroll(Offset.Zero, left, NestedScrollSource.SideEffect)
        assertEquals(left, tracker.onPreScroll(left, NestedScrollSource.SideEffect))
        assertEquals(Offset.Zero, tracker.onPreScroll(left, NestedScrollSource.UserInput))
    }
}
