/*
 * IllegalArgumentException whose message is the one string passed to the constructor.
 */
package app.dispatch;

public final class InvalidHeaderException extends IllegalArgumentException {
  public InvalidHeaderException(String pageId) {
    super(pageId);
  }
}
