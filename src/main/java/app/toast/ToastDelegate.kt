/*
 * Implements the toast interface without a platform Toast. Settings are kept in fields, and show
 * and cancel go through a ToastDispatcher built in the constructor, bound to either the
 * application or an activity. show runs the dispatcher's show task directly on the main thread and
 * posts it from any other thread.
 */
package app.toast

import android.app.Application
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.views.ViewUtils

class ToastDelegate : ToastApi {

    val controller: ToastDispatcher
    @JvmField
    var gravity: Int = 0
    /**
     * Set to 1 by the application constructor and 0 by the activity constructor.
     */
    val mode: Int
    @JvmField
    var duration: Int = 0

    @JvmField
    var view: View? = null
    var textView: TextView? = null

    constructor(appContext: Application) {
        this.mode = 1
        val dispatcher = ToastDispatcher(appContext, this)
        dispatcher.isAppContext = true

        dispatcher.contextHost = BoundsCallback().apply { this.application = appContext }
        this.controller = dispatcher
    }

    constructor(activity: ComponentActivity) {
        this.mode = 0
        val dispatcher = ToastDispatcher(activity, this)
        dispatcher.isAppContext = false

        dispatcher.contextHost = BoundsCallback().apply { this.activity = activity }
        this.controller = dispatcher
    }

    override fun setDuration(durationMs: Int) {
        this.duration = durationMs
    }

    override fun setText(text: CharSequence) {
        val tv = this.textView ?: return
        tv.text = text
    }

    override fun setView(view: View?) {
        this.view = view
        if (view == null) {
            this.textView = null
        } else {
            this.textView = ViewUtils.findTextView(view)
        }
    }

    /**
     * Margins are accepted and ignored.
     */
    override fun setMargin(horizontal: Float, vertical: Float) {}

    override fun setGravity(gravity: Int, x: Int, y: Int) {
        // The requested gravity and offsets are ignored; gravity always becomes center.
        this.gravity = Gravity.CENTER
    }

    override fun cancel() {
        this.controller.hide()
    }

    override fun show() {
        val dispatcher = this.controller
        // Once the dispatcher is marked cancelled, show does nothing.
        if (dispatcher.cancelled) {
            return
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatcher.showRunnable.run()
        } else {
            val h = dispatcher.handler
            // Removing before posting keeps at most one queued show of this task.
            h.removeCallbacks(dispatcher.showRunnable)
            h.post(dispatcher.showRunnable)
        }
    }
}
