package app.crash2

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash shield: code that throws is marked here, and a marked object (or class) is skipped by its
 * callers from then on instead of failing again.
 */
object CrashReporter {

    /** Set when the crash-shield feature is switched on; marking works either way. */
    @Volatile
    @JvmField
    var enabled = false

    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    /** Whether [o] has thrown before. */
    @JvmStatic
    fun isCrashing(o: Any?): Boolean = o != null && crashing.contains(o)

    /** Marks [o] as crashing and logs [t]. */
    @JvmStatic
    fun handleThrowable(o: Any?, t: Throwable) {
        if (o == null) return
        crashing.add(o)
        Log.e("CrashReporter", "disabled after a crash: $o", t)
    }
}
