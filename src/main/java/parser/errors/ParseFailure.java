/*
 * Checked exception that carries a message together with an underlying cause.
 */
package parser.errors;

public final class ParseFailure extends Exception {
    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
