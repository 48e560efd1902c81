/*
 * Each case calls buildCollectionDetails with the same two beans and a new CollectionBean,
 * changing only the two pinned flags. It reads back just the isFree flag of every detail, in
 * order.
 */
package app.jigsaw.mapper

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.JigsawBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A collection's puzzle list: only the first puzzle is free, and only while the collection shows it pinned first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CollectionMapperTest {

    /**
     * Two beans with distinct uuids, so the result has one detail for the first puzzle and one for
     * the second.
     */
    private val beans = listOf(JigsawBean(uuid = "mapper-a"), JigsawBean(uuid = "mapper-b"))

    /**
     * Maps each built detail to its isFree flag, so each assertion compares one Boolean per bean,
     * in bean order.
     */
    private fun freeFlags(pinnedHidden: Boolean, pinnedFirst: Boolean) =
        CollectionMapper.buildCollectionDetails(CollectionBean(name = "c"), beans, pinnedHidden, pinnedFirst).map { it.isFree }

    @Test
    fun onlyTheFirstPuzzleIsFreeWhilePinnedFirstIsShown() {
        // Shown and pinned first: only index 0 is free.
        assertEquals(listOf(true, false), freeFlags(pinnedHidden = false, pinnedFirst = true))
        // Hiding the pinned puzzle takes the first one's free flag away, even with pinnedFirst
        // true.
        assertEquals(listOf(false, false), freeFlags(pinnedHidden = true, pinnedFirst = true))
        // Shown but not pinned first: no puzzle is free.
        assertEquals(listOf(false, false), freeFlags(pinnedHidden = false, pinnedFirst = false))
    }
}
