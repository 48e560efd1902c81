/*
 * NullPointerException subtype whose optional message goes straight to the parent.
 */
package app.util.lazy;

public final class NullValueException extends NullPointerException {
    public NullValueException(String str) {
        super(str);
    }

    public NullValueException() {
        super();
    }
}
