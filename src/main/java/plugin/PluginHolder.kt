package plugin

import kotlinx.coroutines.flow.MutableStateFlow

/** The registered plugin; none is registered in this app, and Application refuses to start with one. */
object PluginHolder {
    val plugin = MutableStateFlow<Any?>(null)
}
