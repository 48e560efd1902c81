/*
 * Unchecked exception with an optional message passed to RuntimeException.
 */
package app.util.lazy;

public final class IllegalLazyStateException extends RuntimeException {

	public IllegalLazyStateException(String property) {
		super(property);
	}

	public IllegalLazyStateException() {
		super();
	}
}
