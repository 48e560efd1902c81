/*
 * Checks how CollectionListViewModel updates its list from collection change and deletion events.
 * Main is swapped for an unconfined test dispatcher before each test and restored after, so the
 * view model's state can be read right after each call. The list is read as the uuids of the
 * MyCollectionUiState items.
 */
package app.collection3

import app.jigsaw.mapper.CollectionItem
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.event.CollectionChangeEvent
import com.renleria.puzzle.data.event.CollectionDeletedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CollectionListViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Uses the uuid both as the item's key and inside its CollectionBean, so only the unlocked
     * flag varies between items.
     */
    private fun item(uuid: String, unlocked: Boolean) = CollectionItem(uuid, CollectionBean(uuid = uuid), unlocked)

    // An unlocked collection goes to the top; a locked or deleted one leaves the list by its uuid.
    @Test
    fun unlockedCollectionsArePrependedAndOthersRemoved() {
        val vm = CollectionListViewModel()
        vm.onReceiveChangeEvent(CollectionChangeEvent(item("a", true)))
        vm.onReceiveChangeEvent(CollectionChangeEvent(item("b", true)))
        vm.onReceiveChangeEvent(CollectionChangeEvent(item("c", true)))
        // Each unlocked item goes in front: a, then b a, then c b a.
        assertEquals(listOf("c", "b", "a"), (vm.currentState.value as MyCollectionUiState).items.map { it.uuid })

        vm.onReceiveChangeEvent(CollectionChangeEvent(item("b", false)))
        // The deletion removes c even though its item is still marked unlocked.
        vm.onReceiveDeletedEvent(CollectionDeletedEvent(item("c", true)))
        assertEquals(listOf("a"), (vm.currentState.value as MyCollectionUiState).items.map { it.uuid })
    }
}
