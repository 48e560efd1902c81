package app.home2

import channels.LinkEventFlow
import events.ChannelHolder
import app.nav.PopToRoute

/**
 * 把导航指令发到 NavHost 收集的通道。
 */
object RouteNavigator : ChannelHolder<LinkEventFlow>(0) {

    /**
     * A missing or closed channel drops the command; it is not queued.
     */
    fun navigateTo(route: String) {
        val command = PopToRoute(route, null, true, false, true, true, true)
        channel?.let { flow ->
            if (!flow.closed) {
                flow.sendEvent(command)
            }
        }
    }
}
