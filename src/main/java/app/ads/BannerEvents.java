package app.ads;

/**
 * The banner events part of app.ads.CachedSettings; nothing reads its members.
 */
public interface BannerEvents {
}
