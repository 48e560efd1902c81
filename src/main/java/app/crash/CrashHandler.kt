/*
 * Runs as the uncaught-exception handler: it walks the throwable's cause chain and, on the first
 * link with a stack frame that BannerAdWrapper.isOwnFrame accepts, records and reports the crash
 * once. It then passes the exception on to the handler it was built with, if there is one.
 */
package app.crash

import analytics.AnalysisPlatform
import analytics.BannerAdWrapper
import analytics.ErrorRecorder
import registry.IndexedFactory
import report.buildReport

class CrashHandler : Thread.UncaughtExceptionHandler {

    @JvmField
    val defaultHandler: Thread.UncaughtExceptionHandler?

    constructor(defaultHandler: Thread.UncaughtExceptionHandler?) {
        this.defaultHandler = defaultHandler
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e != null) {
            var currentThrowable: Throwable? = e
            var previousThrowable: Throwable? = null
            
            // Walk the cause chain and report once any frame belongs to the tracked code
            while (currentThrowable != null && currentThrowable !== previousThrowable) {
                val stackTrace = currentThrowable.stackTrace
                val hasCrashInStack = stackTrace.any { BannerAdWrapper.isOwnFrame(it) }
                
                if (hasCrashInStack) {
                    // The outermost throwable e is recorded and reported, not the cause link that
                    // matched.
                    ErrorRecorder.record(e)
                    buildReport(e, AnalysisPlatform.CrashReport).send()
                    break
                }
                
                // Remembering the last link ends the walk when a throwable reports itself as its
                // own cause.
                previousThrowable = currentThrowable
                currentThrowable = currentThrowable.cause
            }
        }
        // Delegation runs whether or not a report was sent.
        defaultHandler?.uncaughtException(t, e)
    }
    
    companion object {
        @JvmField
        var instance: CrashHandler? = null

        /** Held while the handler is installed, so it is installed at most once. */
        @JvmField
        val lock = Any()

        @JvmField
        val limiter = IndexedFactory(13)
    }
}
