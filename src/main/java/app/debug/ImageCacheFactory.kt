package app.debug

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import app.imagecache.CacheConfig
import app.imagecache.CacheHandle
import app.imagecache.MemoryCache
import app.imagecache.MemoryCacheStore
import app.jigsaw.util.DiskCacheSingleton
import cachefiles.FileHelpers
import com.google.android.material.internal.ihhvnum_2
import diskcache.DiskCacheBuilder
import okio.Path.Companion.toOkioPath
import placeholder.EmptyStore
import referencing.ReferenceStore
import sizing.UnsizedCache

class ImageCacheFactory(val context: ImageLoaderBuilder, val strategy: Int) : () -> Any {
    override fun invoke(): Any {
        return when (strategy) {
            0 -> {
                val appContext = context.context
                val config = CacheConfig(appContext)
                val store: MemoryCacheStore = if (config.diskCacheEnabled) ReferenceStore(5) else EmptyStore(4)
                val memory: MemoryCache = if (config.memoryCacheEnabled) {
                    var size = 0
                    val percent = config.memoryPercent
                    if (percent > 0.0) {
                        // Memory class in MB (large heap aware), 256 MB if it can't be read
                        var memoryClass = 256
                        try {
                            // The !! throws if the service is missing, and the catch then keeps
                            // 256 MB.
                            val manager = ContextCompat.getSystemService(appContext, ActivityManager::class.java)!!
                            memoryClass = if ((appContext.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                                manager.largeMemoryClass
                            } else {
                                manager.memoryClass
                            }
                        } catch (e: Exception) {
                        }
                        val bytesPerKb = 1024.0
                        // Converts MB to bytes, e.g. 0.2 * 256 * 1024 * 1024 = 53,687,091 bytes.
                        size = (percent * memoryClass * bytesPerKb * bytesPerKb).toInt()
                    }
                    // Only a positive byte size selects the sized cache; a zero percent falls back
                    // to UnsizedCache.
                    if (size > 0) ihhvnum_2(size, store) else UnsizedCache(store, 3)
                } else {
                    UnsizedCache(store, 3)
                }
                CacheHandle(memory, store)
            }
            else -> {
                val appContext = context.context
                // The lock ensures concurrent callers share one disk cache instead of each
                // building its own.
                synchronized(DiskCacheSingleton) {
                    DiskCacheSingleton.instance ?: run {
                        val builder = DiskCacheBuilder()
                        // Fails fast when there is no cache directory, before any builder state is
                        // set.
                        val cacheDir = appContext.cacheDir ?: error("cacheDir == null")
                        // Creates the parent directory before the "image_cache" child path is
                        // handed to the builder.
                        cacheDir.mkdirs()
                        val file = FileHelpers.child(cacheDir, "image_cache")
                        builder.directory = file.toOkioPath()
                        builder.build().also { DiskCacheSingleton.instance = it }
                    }
                }
            }
        }
    }
}
