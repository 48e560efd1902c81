/*
 * Checks a StateViewModel subclass: states given through updateState and setState show in
 * currentState, and values given to sendEvent reach a collector of uiEventEmitter in the order
 * sent. Dispatchers.Main is swapped for an unconfined test dispatcher before each test and reset
 * after, so anything dispatched to Main runs at once on the test thread.
 */
package dfsy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class StateViewModelTest {

    data class Counter(val count: Int, val label: String)

    class CounterViewModel(private val start: Int) : StateViewModel<Counter>() {
        override fun initialState() = Counter(start, "start")
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun stateUpdatesReachCurrentState() {
        val vm = CounterViewModel(5)
        assertEquals(Counter(5, "start"), vm.currentState.value)
        // The two updates chain: the second lambda's receiver is the first one's result, so count
        // 5→6 survives the label change and gives Counter(6, "two").
        vm.updateState { copy(count = count + 1) }
        vm.updateState { copy(label = "two") }
        assertEquals(Counter(6, "two"), vm.currentState.value)
        vm.setState(Counter(0, "reset"))
        assertEquals(Counter(0, "reset"), vm.currentState.value)
    }

    @Test
    fun sentEventsReachACollectorInOrder() = runTest(UnconfinedTestDispatcher()) {
        val vm = CounterViewModel(0)
        val received = mutableListOf<Any?>()
        val collector = launch { vm.uiEventEmitter.toList(received) }
        vm.sendEvent("first")
        vm.sendEvent(2)
        assertEquals(listOf<Any?>("first", 2), received)
        // runTest waits for its child coroutines, so the still-running collector is cancelled
        // before the body ends.
        collector.cancel()
    }
}
