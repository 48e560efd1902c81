package logs;

/**
 * One log entry handed to an app.logging2.LogSink.
 */
public class LogEvent {
}
