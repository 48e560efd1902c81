/*
 * Checks the scroll limits of a CollectionPagerDefinition built with 0 and -100, and how much of
 * each raw delta it reports as consumed.
 */
package app.ui.box

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CollectionPagerDefinitionTest {

    // Scrolling moves the collapsing header between maxValue (scrolled away) and 0 and consumes
    // only what it moved.
    @Test
    fun scrollStaysWithinTheHeaderAndConsumesWhatItMoved() {
        // Trace: +30 moves the value from 0 to -30. +200 can only take it 70 further, to the -100
        // limit, where the fraction is 1. -500 brings it back just 100, to 0, so -100 is consumed.
        val state = CollectionPagerDefinition(0, -100)
        assertEquals(30f, state.scrollableState.dispatchRawDelta(30f))
        assertEquals(-30, state.currentValue())
        assertEquals(70f, state.scrollableState.dispatchRawDelta(200f))
        assertEquals(-100, state.currentValue())
        assertEquals(1f, state.currentFraction())
        assertEquals(-100f, state.scrollableState.dispatchRawDelta(-500f))
        assertEquals(0, state.currentValue())
    }
}
