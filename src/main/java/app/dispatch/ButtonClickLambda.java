package app.dispatch;

import java.util.List;

/**
 * A content type: type and subtype (e.g. "text" and "plain") and its parameters.
 */
public final class ButtonClickLambda {
  public final String contentType;

  public final String contentSubtype;

  public final List parameters;

  public ButtonClickLambda(String contentType, String contentSubtype, List parameters) {
    this.contentType = contentType;
    this.contentSubtype = contentSubtype;
    this.parameters = parameters;
  }
}
