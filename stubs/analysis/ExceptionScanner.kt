// Stand-in for the Facebook SDK's exception analyzer (the SDK is served, but not under the names
// and members the app calls): once enabled it would look at crashes for SDK features to turn off;
// here it only records that it was enabled.
package analysis

import android.util.Log

object ExceptionScanner {
    @Volatile
    @JvmField
    var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
        Log.d("ExceptionScanner", "enabled")
    }
}
