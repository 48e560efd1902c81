// Stand-in for the play screen's analytics tracker (no such SDK on the class path): it records
// what it is given to the log.
package tracking

import android.util.Log

/** Where a play was started from, as the tracker is told. */
object PlayEntry

object Tracker {
    fun finished(detail: Any?) {
        Log.d("Tracker", "finished $detail")
    }

    fun record(kind: Int, entry: Any?, flag: Boolean) {
        Log.d("Tracker", "record $kind $entry $flag")
    }
}
