/*
 * Supplies coroutine dispatchers to a ComponentContainer. Each instance holds an index, and
 * provide uses it to pick a marker class, look up the Executor registered under that marker, and
 * wrap it with asCoroutineDispatcher. The four shared companion instances cover indices 0 to 3.
 */
package app.executor

import kotlinx.coroutines.asCoroutineDispatcher
import app.marker.CacheMarker
import app.marker.LoadMarker
import app.marker.PolicyMarker
import app.marker.SizeMarker
import component.ComponentContainer
import core.holder.ComponentProvider
import core.holder.ShowDialogWithModifierRecompose
import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val nr: Int) : ComponentProvider {

    override fun provide(container: ComponentContainer): Any? {
        // Indices 0, 1 and 2 pick Size, Cache and Load markers. Any other value, such as 3 for UI
        // or an out-of-range 9, falls to PolicyMarker. The cast throws if the lookup yields no
        // Executor.
        return when (this.nr) {
            0 -> {
                (container.get(ShowDialogWithModifierRecompose(SizeMarker::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }

            1 -> {
                (container.get(ShowDialogWithModifierRecompose(CacheMarker::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }

            2 -> {
                (container.get(ShowDialogWithModifierRecompose(LoadMarker::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }

            else -> {
                (container.get(ShowDialogWithModifierRecompose(PolicyMarker::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
        }
    }

    companion object {
        @JvmField
        val BLOCKING: ExecutorFactory = ExecutorFactory(0)
        @JvmField
        val LIGHTWEIGHT: ExecutorFactory = ExecutorFactory(1)
        @JvmField
        val BACKGROUND: ExecutorFactory = ExecutorFactory(2)
        @JvmField
        val UI: ExecutorFactory = ExecutorFactory(3)
    }
}
