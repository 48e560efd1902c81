package app.puzzle.ui

import android.app.ActivityManager
import android.content.Context
import app.firestore.AppContextHolder

/**
 * A value made on demand, picked by kind: 3 is the device's total memory in bytes and 4 the
 * device's memory info (both for app.cache2.CacheSizes).
 */
class DispatchLambda(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val info = ActivityManager.MemoryInfo()
        val manager = AppContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.getMemoryInfo(info)
        return when (kind) {
            3 -> info.totalMem
            else -> info
        }
    }
}
