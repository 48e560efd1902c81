package image.fetch;

import continuation.Continuation2;

public interface ImageFetcher {
    /**
     * Returns the fetch result as Object, and implementations may return it directly.
     */
    Object fetch(Continuation2 continuation);
}
