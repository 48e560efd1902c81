/*
 * Pairs an epoch time with a zone. Ordering, equality and hashing all go through the
 * offset-adjusted utcMillis, so instances that are equal there compare as equal even if their
 * zones differ.
 */
package app.util.model

import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

class ZonedTimestamp(val epochMillis: Long, val timezone: TimeZone) : Comparable<ZonedTimestamp> {
    /**
     * Built on the first toString call, without synchronization. It uses epochMillis in UTC, so
     * the printed time ignores timezone.
     */
    private val calendar: Calendar by lazy(LazyThreadSafetyMode.NONE) {
        Calendar.getInstance(UTC_ZONE).apply { timeInMillis = epochMillis }
    }

    /** Timestamp adjusted by the zone's raw offset; used for ordering, equality and hashing. */
    val utcMillis: Long = epochMillis - timezone.rawOffset / 60 * 60_000

    /**
     * Consistent with equals and hashCode.
     */
    override fun compareTo(other: ZonedTimestamp): Int = utcMillis.compareTo(other.utcMillis)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZonedTimestamp) return false
        return utcMillis == other.utcMillis
    }

    override fun hashCode(): Int = utcMillis.hashCode()

    /**
     * Formats as yyyy-MM-dd HH:mm:ss, with the month shifted from Calendar's 0-based value.
     */
    override fun toString(): String {
        val c = calendar
        val y   = c[Calendar.YEAR].toString()
        val mo  = (c[Calendar.MONTH] + 1).toString().padStart(2, '0')
        val d   = c[Calendar.DAY_OF_MONTH].toString().padStart(2, '0')
        val hh  = c[Calendar.HOUR_OF_DAY].toString().padStart(2, '0')
        val mm  = c[Calendar.MINUTE].toString().padStart(2, '0')
        val ss  = c[Calendar.SECOND].toString().padStart(2, '0')
        return "$y-$mo-$d $hh:$mm:$ss"
    }

    companion object {
        /** UTC zone used for the calendar behind [toString]. */
        val UTC_ZONE = SimpleTimeZone(0, "UTC")
    }
}
