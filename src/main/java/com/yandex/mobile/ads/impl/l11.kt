/*
 * Gives press feedback by dimming a TextView or ai1 when the finger is released and restoring it
 * on the main thread 100 ms later. One shared instance is obtained through the companion.
 */
package com.yandex.mobile.ads.impl

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class l11 private constructor(
    private val a: Handler,
) {
    /**
     * True while a view is dimmed. It stops a second quick release from halving the alpha again,
     * and only the first delayed task that runs restores it.
     */
    private var b = false

    constructor() : this(Handler(Looper.getMainLooper()))

    fun b(view: View, motionEvent: MotionEvent) {
        if (view is TextView || view is ai1) {
            this.a(view, motionEvent)
        }
    }

    // Halves the view's alpha on release and restores it after a short delay.
    private fun a(view: View, event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            if (!b) {
                // For example, alpha 1.0 becomes 0.5 here and is doubled back to 1.0 by the
                // delayed task.
                view.alpha /= 2f
                b = true
            }
            this.a.postDelayed({
                if (b) {
                    view.alpha *= 2f
                    b = false
                }
            }, 100L)
        }
    }

    companion object a {
        @Volatile
        private var d: l11? = null

        private val c = Any()

        /**
         * Once the volatile field is set, the lock is skipped. The second check inside the lock
         * stops two racing threads from each creating an instance.
         */
        fun a(): l11 {
            if (d == null) {
                synchronized(c) {
                    if (d == null) {
                        d = l11()
                    }
                }
            }
            return requireNotNull(d)
        }
    }
}
