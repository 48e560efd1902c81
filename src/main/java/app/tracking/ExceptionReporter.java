/*
 * Holds one shared instance and a mutable static disabled flag, false by default.
 */
package app.tracking;

public final class ExceptionReporter {

    public static boolean disabled = false;
    public static final ExceptionReporter instance = new ExceptionReporter();
}
