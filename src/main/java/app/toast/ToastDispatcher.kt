package app.toast

import android.content.ContextWrapper
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import io.bidmachine.media3.exoplayer.hls.w52dee_2

class ToastDispatcher(context: ContextWrapper, val toast: ToastDelegate) {

    val packageName: String = context.packageName
    var isAppContext: Boolean = false
    val handler = Handler(Looper.getMainLooper())

    var contextHost: BoundsCallback? = null
    var cancelled: Boolean = false

    /**
     * Both runnables are held as fields so removeCallbacks can match the exact instances that were
     * posted.
     */
    val showRunnable = ToastRunnable(this, 1)

    val hideRunnable = ToastRunnable(this, 0)

    fun hide() {
        // Nothing happens unless cancelled is true.
        if (!this.cancelled) {
            return
        }
        // A pending show is removed first so it cannot run after the hide.
        this.handler.removeCallbacks(this.showRunnable)

        // On the main thread the hide runs immediately. Elsewhere it is reposted, replacing any
        // earlier pending hide.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.hideRunnable.run()
        } else {
            this.handler.removeCallbacks(this.hideRunnable)
            this.handler.post(this.hideRunnable)
        }
    }

    companion object {

        fun sendAccessibilityEvent(dispatcher: ToastDispatcher, view: View) {
            val context = view.context
            val manager = context.getSystemService("accessibility") as AccessibilityManager
            // No event is built or sent while accessibility is off.
            if (manager.isEnabled) {
                // AccessibilityEvent.obtain is deprecated from API 30, so it is only used on older
                // versions.
                val event = if (Build.VERSION.SDK_INT >= 30) {
                    w52dee_2.dt22njyh().apply { eventType = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED }
                } else {
                    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
                }
                // The class name and package let accessibility services announce this as a toast
                // from this app.
                event.className = "android.widget.Toast"
                event.packageName = context.packageName
                view.dispatchPopulateAccessibilityEvent(event)
                manager.sendAccessibilityEvent(event)
            }
        }
    }
}
