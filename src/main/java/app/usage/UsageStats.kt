package app.usage

import app.init.ServiceFactory
import app.storage.MmkvPreferences

/** Hint use, kept in the "tips_record" store. */
object UsageStats {
    val storage by lazy { ServiceFactory(6).invoke() as MmkvPreferences }

    /** Hints the player has used so far. */
    fun count(): Int = storage.getInt("used_hints", 0)
}
