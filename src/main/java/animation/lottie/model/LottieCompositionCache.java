/*
 * Process-wide singleton that keeps up to 20 Lottie compositions by key in an LRU cache, evicting
 * the least recently used one beyond that.
 */
package animation.lottie.model;

import androidx.collection.LruCache;

public final class LottieCompositionCache {

    public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();

    public final LruCache<String, com.airbnb.lottie.LottieComposition> cache = new LruCache<>(20);

    public com.airbnb.lottie.LottieComposition getComposition(String cacheKey) {
        // Returns null for a null key without touching the LruCache, which rejects null keys.
        if (cacheKey == null) {
            return null;
        }
        return cache.get(cacheKey);
    }

}
