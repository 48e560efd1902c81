/*
 * A LogSink whose log ignores the event and only queries Log.isLoggable for the
 * FirebaseCrashlytics tag at debug priority.
 */
package app.logging2;

import android.util.Log;

import logs.LogEvent;

public final class CrashlyticsLogSink implements LogSink {

    @Override
    public final void log(LogEvent message) {
        String domain = "FirebaseCrashlytics";
        int priority = 3;
        Log.isLoggable(domain, priority);
    }

}
