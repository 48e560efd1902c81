// Stand-in for the Facebook SDK's exception recorder of its instrument module (the SDK is served,
// but not under the names and members the app calls): it records the throwable it is given to the
// log; nothing is sent.
package analytics

import android.util.Log

object ErrorRecorder {
    fun record(e: Throwable) {
        Log.w("ErrorRecorder", "recorded crash", e)
    }
}
