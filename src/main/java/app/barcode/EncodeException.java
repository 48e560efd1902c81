/*
 * Checked exception with three constructors: no detail, a message, or a wrapped cause.
 */
package app.barcode;

public final class EncodeException extends Exception {
    public EncodeException() {
    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
