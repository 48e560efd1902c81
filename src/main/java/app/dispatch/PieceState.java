/*
 * Value-set interface that exposes CollectionDataProviderFactory.FIRST as its constant FIRST.
 */
package app.dispatch;

public interface PieceState extends app.http.ValueSet {
  CollectionDataProviderFactory FIRST = CollectionDataProviderFactory.FIRST;
}
