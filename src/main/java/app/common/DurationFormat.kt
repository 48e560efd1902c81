package app.common

import java.util.concurrent.TimeUnit

/**
 * How long a picture has been online, as the analytics report it: whole days from [format]'s
 * start time (milliseconds) to now, e.g. "3". An unknown start (0 or less) or one in the future
 * gives "0".
 */
object DurationFormat {
    fun format(startMillis: Long): String {
        if (startMillis <= 0L) return "0"
        val elapsed = (System.currentTimeMillis() - startMillis).coerceAtLeast(0L)
        return TimeUnit.MILLISECONDS.toDays(elapsed).toString()
    }
}
