package app.home2

import app.nav.PopToRoute
import app.util.builder.ListBuilder
import kotlinx.coroutines.channels.Channel

/**
 * 把导航指令发到 NavHost 收集的通道。
 */
object RouteNavigator : ListBuilder<Any?>(0) {
    /** The navigator keeps its event channel in array, so it holds no list elements. */
    override fun addItem(element: Any?): ListBuilder<Any?> = throw UnsupportedOperationException()


    /**
     * A missing or closed channel drops the command; it is not queued.
     */
    fun navigateTo(route: String) {
        val command = PopToRoute(route, null, true, false, true, true, true)
        @Suppress("UNCHECKED_CAST")
        (array as Channel<Any?>?)?.let { flow ->
            if (!flow.isClosedForSend) {
                flow.trySend(command)
            }
        }
    }
}
