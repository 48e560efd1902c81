/*
 * Value-set interface that exposes CollectionDataProviderFactory.SECOND as SECOND; DragFrameUpdate
 * implements it.
 */
package app.dispatch;

public interface PressCallback extends app.http.ValueSet {
  CollectionDataProviderFactory SECOND = CollectionDataProviderFactory.SECOND;
}
