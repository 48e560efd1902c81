/*
 * Provides lazily created handlers for the main thread and two background HandlerThreads; each
 * thread starts on first access to its handler and then keeps running.
 */
package app.init

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object UiDispatcher {
    val uiHandler by lazy { Handler(Looper.getMainLooper()) }
    val ioHandler by lazy { Handler((HandlerThread("io.init.worker").apply { start() }).looper) }
    val workHandler by lazy { Handler((HandlerThread("work.init.worker").apply { start() }).looper) }

    fun postToUiDelayed(delayMillis: Long, action: Runnable) {
        uiHandler.postDelayed(action, delayMillis)
    }
}
