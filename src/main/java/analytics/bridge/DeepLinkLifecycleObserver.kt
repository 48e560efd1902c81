package analytics.bridge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DeepLinkLifecycleObserver(
    val bridge: AnalyticsBridge
) : DefaultLifecycleObserver {

    /**
     * Tries once on this callback, and listens for a later write only while the deep link is still
     * unresolved.
     */
    override fun pw9n6o3(owner: LifecycleOwner) {
        if (!bridge.deepLinkResolved) {
            bridge.restoreDeepLink()
        }
        if (!bridge.deepLinkResolved) {
            bridge.prefs?.registerOnSharedPreferenceChangeListener(bridge.prefsListener)
        }
    }

    override fun vjsq(owner: LifecycleOwner) {
        if (!bridge.deepLinkResolved) {
            bridge.prefs?.unregisterOnSharedPreferenceChangeListener(bridge.prefsListener)
        }
    }
}
