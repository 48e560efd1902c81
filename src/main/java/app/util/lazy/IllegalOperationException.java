/*
 * Unchecked exception; neither constructor sets a message, and the int is not stored.
 */
package app.util.lazy;

public final class IllegalOperationException extends RuntimeException {

  public IllegalOperationException() {
    super();
  }

  public IllegalOperationException(int i) {
  }
}
