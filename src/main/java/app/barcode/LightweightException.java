/*
 * Abstract checked exception base that never records a stack trace, because its fillInStackTrace
 * override returns without touching the trace. It also offers subclasses a shared empty trace
 * array and a flag for test runs.
 */
package app.barcode;

public abstract class LightweightException extends Exception {
    /**
     * Read once at class load, and true when the surefire.test.class.path system property is set.
     */
    public static final boolean IN_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Stack traces are never captured.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
