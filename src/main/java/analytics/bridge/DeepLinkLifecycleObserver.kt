/*
 * Retries the deferred deep-link lookup on each resume and, while it remains unresolved, listens
 * for preference changes until the next pause.
 */
package analytics.bridge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DeepLinkLifecycleObserver(
    val bridge: AnalyticsBridge
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        if (!bridge.deepLinkResolved) {
            bridge.restoreDeepLink()
        }
        if (!bridge.deepLinkResolved) {
            bridge.prefs?.registerOnSharedPreferenceChangeListener(bridge.prefsListener)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        bridge.prefs?.unregisterOnSharedPreferenceChangeListener(bridge.prefsListener)
    }
}
