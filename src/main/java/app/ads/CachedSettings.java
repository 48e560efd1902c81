/*
 * Immutable settings snapshot returned by the parsers in AdView2.loadSettings; every field is
 * public final and set only here.
 */
package app.ads;

public final class CachedSettings {
  /**
   * loadSettings compares this with System.currentTimeMillis, so it holds epoch milliseconds.
   */
  public final long              expiresAt;
  public final BannerEvents      bannerEvents;
  public final CacheFlags cacheFlags;
  public final double            density;
  public final double            scale;
  public final int version;

  public CachedSettings(
      long expiresAt,
      BannerEvents bannerEvents,
      CacheFlags      cacheFlags,
      double         density,
      double         scale,
      int            version) {
    this.expiresAt       = expiresAt;
    this.bannerEvents        = bannerEvents;
    this.cacheFlags         = cacheFlags;
    this.density     = density;
    this.scale = scale;
    this.version           = version;
  }
}
