package app.util.lazy;

public final class InvalidStateException extends RuntimeException {
  public InvalidStateException() {
    super();
  }

  /**
   * The int argument is ignored; message and cause stay null.
   */
  public InvalidStateException(int i) {
  }
}
