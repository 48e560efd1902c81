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

  /** For an event or value no branch handles; its text is the message. */
  public InvalidStateException(Object unhandled) {
    super(String.valueOf(unhandled));
  }
}
