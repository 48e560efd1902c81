// Stand-in for the Facebook SDK's instrument report builder (the SDK is served, but not under the
// names and members the app calls): a report of a throwable, of a given kind, that is "sent" to the
// log only.
package report

import analytics.AnalysisPlatform
import android.util.Log

/** The report of [error] of [kind], ready to send. */
fun buildReport(error: Throwable, kind: AnalysisPlatform): CrashReport = CrashReport(error, kind)

class CrashReport(@JvmField val error: Throwable, @JvmField val kind: AnalysisPlatform) {
    fun send() {
        Log.w("CrashReport", "$kind: ${error.stackTraceToString()}")
    }
}
