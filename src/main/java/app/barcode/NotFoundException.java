/*
 * Single shared instance of a trace-free exception, given the shared empty trace once at class
 * load.
 */
package app.barcode;

public final class NotFoundException extends LightweightException {
    public static final NotFoundException INSTANCE = new NotFoundException();

    static {
        INSTANCE.setStackTrace(LightweightException.EMPTY_STACK_TRACE);
    }
}
