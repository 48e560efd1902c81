// Stand-in for the Facebook SDK's ANR reporting (the SDK is served, but not under the names and
// members the app calls): the monitor's switch and its sending of stored ANR reports, and the
// watcher that checks the main thread every so often. The watcher logs when the main thread did not
// answer the previous check; nothing is sent.
package anr

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

object AnrMonitor {
    @JvmField
    val enabled = AtomicBoolean(false)

    /** Stored ANR reports would be sent here; none are kept by this stand-in. */
    @JvmStatic
    fun processReports() {
        Log.d("AnrMonitor", "no stored ANR reports")
    }
}

object AnrWatcher {
    /** Whether the main thread has answered the last check. */
    @JvmField
    val detectorState = AtomicBoolean(true)

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** Logs when the previous check is still unanswered, then asks the main thread again. */
    @JvmField
    val checkTask = Runnable {
        if (!detectorState.getAndSet(false)) Log.w("AnrWatcher", "main thread not responding")
        Handler(Looper.getMainLooper()).post { detectorState.set(true) }
    }
}
