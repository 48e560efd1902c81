package navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.builder.ListBuilder
import kotlinx.coroutines.channels.Channel

/**
 * Ties a router's command channel to the activity: the channel is made on create, so commands
 * sent before the NavHost collects are kept, and closed on destroy, so commands sent while no
 * activity shows are dropped. kind is 1 at both callers (MainActivity).
 */
class NavigationObserver(val router: ListBuilder<*>, val kind: Int) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        router.ensureChannel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        @Suppress("UNCHECKED_CAST")
        (router.array as Channel<Any?>?)?.close()
    }
}
