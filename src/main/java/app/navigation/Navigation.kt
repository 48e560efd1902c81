@file:JvmName("Navigation")

package app.navigation

import app.host.JigsawRouter
import app.nav.BackRoute
import app.util.builder.ListBuilder
import kotlinx.coroutines.channels.Channel

/**
 * Sends a PopTo command for route to the router's channel: popUpToRoute (with inclusive) is
 * popped first, popUpToRoot pops to the graph's start. Dropped when the channel is missing or
 * closed.
 */
fun JigsawRouter.navigate(
    route: String,
    popUpToRoute: String? = null,
    popUpToRoot: Boolean = false,
    inclusive: Boolean = false,
) {
    ListBuilder.navigate(this, route, popUpToRoute, popUpToRoot, inclusive)
}

/**
 * Pops every screen above the root of JigsawRouter's back stack: a Back command with no route
 * and inclusive set; the root itself is held (BackRoute.holdRoot).
 */
fun dispatchClearBackStack() {
    @Suppress("UNCHECKED_CAST")
    val channel = JigsawRouter.array as Channel<Any?>?
    if (channel != null && !channel.isClosedForSend) {
        channel.trySend(BackRoute(null, true))
    }
}
