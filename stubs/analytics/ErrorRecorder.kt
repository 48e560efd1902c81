// Stand-in for the Facebook SDK's exception recorder of its instrument module (not served here): it
// records the throwable it is given to the log; nothing is sent.
package analytics

import android.util.Log

object ErrorRecorder {
    fun record(e: Throwable) {
        Log.w("ErrorRecorder", "recorded crash", e)
    }
}
