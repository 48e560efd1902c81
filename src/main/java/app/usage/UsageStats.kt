package app.usage

import app.firestore.AppContextHolder
import app.init.ServiceFactory
import app.storage.MmkvPreferences

/** Hint use, kept in the "tips_record" store. */
object UsageStats {
    val storage by lazy { ServiceFactory(6).invoke() as MmkvPreferences }

    /** Hints the player has used so far. */
    fun count(): Int = storage.getInt("used_hints", 0)

    // -1 until read from "payed_hints".
    private var payed = -1

    /** Hints the player has been given (rewards, purchases, debug grants), kept under "payed_hints". */
    var payedHints: Int
        get() {
            if (payed == -1) payed = storage.getInt("payed_hints", 0)
            return payed
        }
        set(value) {
            payed = value
        }

    /** Hints left: the newbie allowance plus those given, less those used; never below 0. */
    fun current(): Int = (AppContextHolder.newbieTipsCount + payedHints - count()).coerceAtLeast(0)

    /** Counts one more used hint. */
    fun consumeHint() {
        storage.putInt("used_hints", count() + 1)
    }
}
