/*
 * Shows short text messages from strings or resource ids on the main thread. Each request fills a
 * params object, gets a default style and duration if needed, and is posted 200 ms later under a
 * shared token, so a newer request cancels one still waiting.
 */
package app.toast

import android.app.Application
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import app.firestore.AppContextHolder
import com.google.android.gms.internal.ads.v1e2ps
import com.google.android.gms.internal.ads.z6eag_2
import java.lang.ref.WeakReference

object ToastHelper {

    var currentToast: WeakReference<Any>? = null
    val application: Application = AppContextHolder.appContext as Application
    val defaultParams: v1e2ps = v1e2ps(0).apply {
        textColor = -285212673
        backgroundColor = -1291845632
    }
    val mainHandler = Handler(Looper.getMainLooper())
    val handlerToken = Object()

    fun showText(text: String) {
        val params = z6eag_2().apply {
            this.text = text
            // Duration 0 equals Toast.LENGTH_SHORT, so the automatic rule for -1 in show never
            // applies to these calls.
            this.duration = 0
        }
        show(params)
    }
    fun showResource(resId: Int) {
        val text = resolveText(resId)
        val params = z6eag_2().apply {
            this.text = text
            this.duration = 0
        }
        show(params)
    }

    fun show(params: z6eag_2) {
        val content = params.text as CharSequence?
        if (content == null || content.isEmpty()) {
            return
        }
        if (params.style == null) {
            params.style = defaultParams
        }
        // A duration of -1 is chosen by length: a 25-character text gets LENGTH_LONG, a
        // 20-character one LENGTH_SHORT.
        if (params.duration == -1) {
            params.duration = if (content.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        }
        // Clearing every callback under the token drops a toast still inside its 200 ms delay, so
        // of rapid calls only the latest is shown.
        mainHandler.removeCallbacksAndMessages(handlerToken)
        val delay = SystemClock.uptimeMillis() + 200
        mainHandler.postAtTime(ToastShowTask(params), handlerToken, delay)
    }

    fun resolveText(resId: Int): CharSequence {
        return try {
            application.resources.getText(resId)
        } catch (e: Resources.NotFoundException) {
            // A missing resource shows the id number as text instead of throwing.
            resId.toString()
        }
    }
}
