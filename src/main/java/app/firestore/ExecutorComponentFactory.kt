/*
 * Supplies coroutine dispatchers to a component container. Each constant's index chooses which
 * Executor create asks the container for, keyed by a marker class and Executor class, and wraps it
 * with asCoroutineDispatcher. BLOCKING, LIGHTWEIGHT and BACKGROUND use the size, cache and load
 * markers. DEFAULT and UI both reach the else branch and share the policy marker.
 */
package app.firestore

import kotlinx.coroutines.asCoroutineDispatcher
import app.marker.CacheMarker
import app.marker.LoadMarker
import app.marker.PolicyMarker
import app.marker.SizeMarker
import components.ComponentContainer
import core.holder.ComponentFactory
import core.holder.ShowDialogWithModifierRecompose
import java.util.concurrent.Executor

enum class ExecutorComponentFactory(val index: Int) : ComponentFactory {
    DEFAULT(
        0
    ),
    BLOCKING(
        1
    ),
    LIGHTWEIGHT(
        2
    ),
    BACKGROUND(
        3
    ),
    UI(
        4
    );

    /**
     * Every call wraps the looked-up executor in a new dispatcher; nothing is cached here.
     */
    override fun create(container: ComponentContainer): Any {
        return when (index) {
            1 ->  (container.get(ShowDialogWithModifierRecompose(SizeMarker::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 ->  (container.get(ShowDialogWithModifierRecompose(CacheMarker::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            3 ->  (container.get(ShowDialogWithModifierRecompose(LoadMarker::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.get(ShowDialogWithModifierRecompose(PolicyMarker::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

}
