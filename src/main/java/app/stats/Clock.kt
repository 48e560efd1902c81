package app.stats

import app.config.StorageConfig
import app.storage.MmkvPreferences

/** The player's active time, kept in the "active_time" store. */
object Clock : MmkvPreferences(StorageConfig.rootDir(), "active_time") {

    /** Active time recorded so far, in milliseconds. */
    fun getTimeMillis(): Long = getLong("active_time", 0L)
}
