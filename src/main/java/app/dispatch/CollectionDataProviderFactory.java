/*
 * Two distinct instances with no state, so FIRST and SECOND differ only by identity; PieceState
 * and PressCallback re-export them.
 */
package app.dispatch;

public final class CollectionDataProviderFactory {
  public static final CollectionDataProviderFactory FIRST = new CollectionDataProviderFactory();

  public static final CollectionDataProviderFactory SECOND = new CollectionDataProviderFactory();
}
