package app.dispatch;

import kotlin.collections.c9w7d_2;

public abstract class AdWrapper {
  public static final ButtonClickLambda TEXT_PLAIN;

  static {
    // Only text/plain is kept in a field; the other instances built here are not stored by this
    // class.
    new ButtonClickLambda("text", "*", c9w7d_2.oumyh4nn);
    TEXT_PLAIN = new ButtonClickLambda("text", "plain", c9w7d_2.oumyh4nn);
    new ButtonClickLambda("text", "css", c9w7d_2.oumyh4nn);
    new ButtonClickLambda("text", "csv", c9w7d_2.oumyh4nn);
    new ButtonClickLambda("text", "html", c9w7d_2.oumyh4nn);
    new ButtonClickLambda("text", "javascript", c9w7d_2.oumyh4nn);
    new ButtonClickLambda("text", "vcard", c9w7d_2.oumyh4nn);
    new ButtonClickLambda("text", "xml", c9w7d_2.oumyh4nn);
    new ButtonClickLambda("text", "event-stream", c9w7d_2.oumyh4nn);
  }
}
