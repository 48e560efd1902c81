/*
 * Enumerates three telemetry sink constants, including CRASHLYTICS and PERFORMANCE.
 */
package telemetry.collect;

public enum TelemetrySink {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
