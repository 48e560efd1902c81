/*
 * Builds one of two Coil cache parts depending on strategy. Strategy 0 yields a new memory cache
 * that CacheConfig sizes and switches on or off. Any other value yields the process-wide disk
 * cache. The first caller builds that cache under a lock on DiskCacheSingleton and stores it, and
 * later callers get the stored instance.
 */
package app.debug

import app.imagecache.CacheConfig
import app.jigsaw.util.DiskCacheSingleton
import coil.disk.DiskCache
import coil.memory.MemoryCache
import okio.Path.Companion.toOkioPath

class ImageCacheFactory(val context: ImageLoaderBuilder, val strategy: Int) : () -> Any {
    override fun invoke(): Any {
        return when (strategy) {
            0 -> {
                val appContext = context.context
                val config = CacheConfig(appContext)
                // Coil's builder sizes the strong cache from the memory class (large heap aware,
                // 256 MB if it can't be read) and falls back to an unsized one at zero.
                MemoryCache.Builder(appContext)
                    .maxSizePercent(config.memoryPercent)
                    .weakReferencesEnabled(config.memoryCacheEnabled)
                    .strongReferencesEnabled(config.memoryCacheEnabled)
                    .build()
            }
            else -> {
                val appContext = context.context
                // The lock stops two threads from each building a cache over the same directory.
                synchronized(DiskCacheSingleton) {
                    DiskCacheSingleton.instance ?: run {
                        val builder = DiskCache.Builder()
                        // Throws IllegalStateException when no cache directory is available.
                        val cacheDir = appContext.cacheDir ?: error("cacheDir == null")
                        cacheDir.mkdirs()
                        val file = cacheDir.resolve("image_cache")
                        builder.directory(file.toOkioPath())
                        builder.build().also { DiskCacheSingleton.instance = it }
                    }
                }
            }
        }
    }
}
