package ad;

/**
 * Why an ad failed to load, handed to ad.callback.LoadCallback.onFailure.
 */
public class LoadError {
}
