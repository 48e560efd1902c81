package app.imagecache

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat

class CacheConfig(val context: Context) {
    // Share of the memory class used for the memory cache, smaller on low-RAM devices
    val memoryPercent: Double = run {
        var percent = 0.2
        try {
            // The !! throws if the service is missing, and the catch then keeps the 0.2 default.
            val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
            if (manager.isLowRamDevice) {
                percent = 0.15
            }
        } catch (e: Exception) {
        }
        percent
    }

    // Enable/disable cache components
    val memoryCacheEnabled: Boolean = true
    val diskCacheEnabled: Boolean = true
}
