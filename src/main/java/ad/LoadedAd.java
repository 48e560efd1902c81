package ad;

/**
 * An ad that has loaded; ad.callback listeners receive it with each event.
 */
public interface LoadedAd {
}
