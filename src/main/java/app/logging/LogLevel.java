/*
 * Log severities in rising order, ending with LevelNone after LevelError.
 */
package app.logging;

/**
 * 日志级别
 */
public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone;
}
