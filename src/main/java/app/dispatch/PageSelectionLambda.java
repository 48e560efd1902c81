/*
 * Interface with a single accessor, getPages, which returns a BlockConfig.
 */
package app.dispatch;

public interface PageSelectionLambda {
  public abstract BlockConfig getPages();
}
