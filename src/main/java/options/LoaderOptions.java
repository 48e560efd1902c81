package options;

import coil.util.ImageLoaderOptions;

/**
 * Copies of the image loader's options with one switch changed. The mask works as in a Kotlin
 * copy with defaults: a cleared bit marks the field that takes [value] (bit 0 adds the file's
 * last-modified time to its cache key, bit 1 observes the network, bit 2 respects cache headers);
 * set bits keep the old value.
 */
public final class LoaderOptions {
   private LoaderOptions() {
   }

   public static ImageLoaderOptions copyWith(ImageLoaderOptions options, boolean value, int mask) {
      return options.copy(
            (mask & 1) == 0 ? value : options.getAddLastModifiedToFileCacheKey(),
            (mask & 2) == 0 ? value : options.getNetworkObserverEnabled(),
            (mask & 4) == 0 ? value : options.getRespectCacheHeaders(),
            options.getBitmapFactoryMaxParallelism(),
            options.getBitmapFactoryExifOrientationPolicy());
   }
}
