/*
 * Immutable set of three boolean cache flags, assigned once and read directly as public fields.
 */
package app.ads;

public final class CacheFlags {
  public final boolean cacheEnabled;
  public final boolean forced;
  public final boolean expired;

  public CacheFlags(boolean cacheEnabled, boolean forced, boolean expired) {
    this.cacheEnabled = cacheEnabled;
    this.forced       = forced;
    this.expired      = expired;
  }
}
