package app.stats

import app.config.StorageConfig
import app.storage.MmkvPreferences

/** The player's active time, kept in the "active_time" store. */
object Clock : MmkvPreferences(StorageConfig.rootDir(), "active_time") {

    /** Active time recorded so far, in milliseconds. */
    fun getTimeMillis(): Long = getLong("active_time", 0L)

    /** Adds ms to the recorded active time. */
    fun advanceBy(ms: Long) {
        putLong("active_time", getTimeMillis() + ms)
    }

    /** Foreground time not yet reported ("user_last_active_time"); -1 until read from the store. */
    var lastActiveTime: Long = -1L

    fun readLastActiveTime(): Long {
        if (lastActiveTime < 0L) lastActiveTime = getLong("user_last_active_time", 0L)
        return lastActiveTime
    }

    /** When the app was first entered today (ms); -1 until read from the store, 0 when never. */
    var todayFirstIntoTime: Long = -1L

    /** The last retention day step reached (1, 2, 3, 4, 7, 14 or 30), 0 before the first. */
    fun retentionDay(): Int = getInt("retention_day", 0)

    fun setRetentionDay(day: Int) {
        putInt("retention_day", day)
    }

    /** The store itself, as LoadTimeReporter reads it. */
    val preferences: MmkvPreferences get() = this

    /** Launches so far ("into_app_count"); -1 until read from the store. */
    var intoAppCount: Int = -1
}
