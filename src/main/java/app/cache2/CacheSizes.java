/*
 * Works out byte limits for an image cache and a jigsaw cache once, when the class loads. Each
 * limit comes from a stored preference or, when none is stored, from a device memory figure. Debug
 * builds skip preferences and use fixed small limits. Computed limits are saved, so later runs
 * reuse them unchanged.
 */
package app.cache2;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.guide.debug.DebugLogger;
import app.puzzle.ui.DispatchLambda;
import app.storage.CommonCategory;
import app.storage.MmkvPreferences;

public abstract class CacheSizes {

    public static final long imageCacheSize;

    public static final Lazy memoryInfo;

    static {
        // Lazy, so the memory lookup runs only if a stored limit is missing.
        Lazy deviceMemory = LazyKt.lazy(new DispatchLambda(3));
        long imageSize;
        if (DebugLogger.isDebug()) {
            // Debug builds use a fixed 10 MiB and never read or write preferences.
            imageSize = 10485760L;
        } else {
            MmkvPreferences prefs = CommonCategory.COMMON;
            imageSize = prefs.getLong("imageMaxCache", 0L);
            // Zero, the default for a missing key, or a negative stored value triggers
            // recomputation.
            if (imageSize <= 0L) {
                // Pick a size from the device memory in GB and remember it
                long memoryBytes = ((Number) deviceMemory.getValue()).longValue();
                long unit = 1024;
                long memoryGb = memoryBytes / unit / unit / unit;
                // The 64 GB boundary lands in this first branch because it is tested first; for
                // example, 8589934592 bytes gives 8 GB and a 100 MiB limit.
                if (0L <= memoryGb && memoryGb < 65L) {
                    imageSize = 104857600L;
                } else if (64L <= memoryGb && memoryGb < 257L) {
                    imageSize = 157286400L;
                } else {
                    imageSize = 209715200L;
                }
                prefs.putLong("imageMaxCache", imageSize);
            }
        }
        imageCacheSize = imageSize;
        long jigsawCacheSize;
        if (DebugLogger.isDebug()) {
            jigsawCacheSize = 10485760L;
        } else {
            MmkvPreferences prefs = CommonCategory.COMMON;
            jigsawCacheSize = prefs.getLong("jigsawMaxCache", 0L);
            if (jigsawCacheSize <= 0L) {
                // Pick a size from the device memory in GB and remember it
                long memoryBytes = ((Number) deviceMemory.getValue()).longValue();
                long unit = 1024;
                long memoryGb = memoryBytes / unit / unit / unit;
                // Same scheme with five bands: 8 GB gives 400 MiB, while 300 GB or a negative
                // figure falls to the 800 MiB else branch.
                if (0L <= memoryGb && memoryGb < 33L) {
                    jigsawCacheSize = 419430400L;
                } else if (32L <= memoryGb && memoryGb < 65L) {
                    jigsawCacheSize = 524288000L;
                } else if (64L <= memoryGb && memoryGb < 129L) {
                    jigsawCacheSize = 629145600L;
                } else if (128L <= memoryGb && memoryGb < 257L) {
                    jigsawCacheSize = 734003200L;
                } else {
                    jigsawCacheSize = 838860800L;
                }
                prefs.putLong("jigsawMaxCache", jigsawCacheSize);
            }
        }
        long jigsawBudget = jigsawCacheSize * 2 / 3;
        memoryInfo = LazyKt.lazy(new DispatchLambda(4));
    }
}
