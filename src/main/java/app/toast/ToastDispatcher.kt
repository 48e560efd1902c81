/*
 * Holds the main-thread handler, the show and hide tasks and the cancelled flag shared with a
 * ToastDelegate and its tasks. The hide path drops any queued show before hiding. The companion
 * describes a view to accessibility services as a toast notification.
 */
package app.toast

import android.content.ContextWrapper
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

class ToastDispatcher(context: ContextWrapper, @JvmField val toast: ToastDelegate) {

    @JvmField
    val packageName: String = context.packageName
    @JvmField
    var isAppContext: Boolean = false
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var contextHost: BoundsCallback? = null
    @JvmField
    var cancelled: Boolean = false

    val showRunnable = ToastDisplayTask(this, 1)

    val hideRunnable = ToastDisplayTask(this, 0)

    fun hide() {
        // hide proceeds only while cancelled is true; otherwise it returns with nothing removed or
        // run.
        if (!this.cancelled) {
            return
        }
        // A queued show is removed first so it cannot run after the hide.
        this.handler.removeCallbacks(this.showRunnable)

        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.hideRunnable.run()
        } else {
            this.handler.removeCallbacks(this.hideRunnable)
            this.handler.post(this.hideRunnable)
        }
    }

    companion object {

        @JvmStatic
        fun sendAccessibilityEvent(dispatcher: ToastDispatcher, view: View) {
            val context = view.context
            val manager = context.getSystemService("accessibility") as AccessibilityManager
            // No event is built or sent while accessibility is off.
            if (manager.isEnabled) {
                // From API 30 the constructor is used, since obtain is deprecated there; older
                // releases use obtain.
                val event = if (Build.VERSION.SDK_INT >= 30) {
                    AccessibilityEvent().apply { eventType = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED }
                } else {
                    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
                }
                event.className = "android.widget.Toast"
                event.packageName = context.packageName
                // The view fills in the event's text before the manager sends it.
                view.dispatchPopulateAccessibilityEvent(event)
                manager.sendAccessibilityEvent(event)
            }
        }
    }
}
