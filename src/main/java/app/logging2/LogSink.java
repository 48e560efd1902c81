/*
 * One-method contract for receiving LogEvent messages, implemented by CrashlyticsLogSink.
 */
package app.logging2;

import logs.LogEvent;

public interface LogSink {

    public void log(LogEvent message);
}
