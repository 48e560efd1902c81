/*
 * Builds nine text type and subtype objects once, during class initialization, and keeps only the
 * text/plain object.
 */
package app.dispatch;

import kotlin.collections.CollectionsKt;

public abstract class AdWrapper {
  /**
   * Assigned in the static block below, so it is non-null once the class has loaded.
   */
  public static final ButtonClickLambda TEXT_PLAIN;

  static {
    // The other eight objects are built and then discarded; each gets an empty list.
    new ButtonClickLambda("text", "*", CollectionsKt.emptyList());
    TEXT_PLAIN = new ButtonClickLambda("text", "plain", CollectionsKt.emptyList());
    new ButtonClickLambda("text", "css", CollectionsKt.emptyList());
    new ButtonClickLambda("text", "csv", CollectionsKt.emptyList());
    new ButtonClickLambda("text", "html", CollectionsKt.emptyList());
    new ButtonClickLambda("text", "javascript", CollectionsKt.emptyList());
    new ButtonClickLambda("text", "vcard", CollectionsKt.emptyList());
    new ButtonClickLambda("text", "xml", CollectionsKt.emptyList());
    new ButtonClickLambda("text", "event-stream", CollectionsKt.emptyList());
  }
}
