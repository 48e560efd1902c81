/*
 * Wraps a nanosecond reading as a kotlin.time TimeMark that can be ordered. compareTo and
 * elapsedSince build a Duration from two readings, and compareTo keeps only its sign; readings
 * equal to Long.MIN_VALUE or Long.MAX_VALUE go through cv6bbft_2.oumyh4nn, all others through
 * cv6bbft_2.iyndfz with nanoseconds. elapsedNow measures against MonotonicClock.read.
 */
package app.time

import com.moloco.sdk.internal.publisher.cv6bbft_2
import kotlin.time.Duration
import kotlin.time.TimeMark

/**
 * A time mark holding a monotonic clock reading in nanoseconds.
 */
public class ValueTimeMark(val value: Long) : TimeMark, Comparable<ValueTimeMark> {
    override fun elapsedNow(): Duration = Companion.elapsedSince(value)

    override fun compareTo(other: ValueTimeMark): Int {
        if (other == null) {
            throw IllegalArgumentException(
                "Subtracting or comparing time marks from different time sources is not possible: $this and $other"
            )
        }
        val unit = TimeUnitWrapper.NANOSECONDS
        val otherValue = other.value
        // (x - 1) or 1 equals Long.MAX_VALUE only for the saturated readings Long.MIN_VALUE and Long.MAX_VALUE
        val difference = if (((otherValue - 1) or 1L) == Long.MAX_VALUE) {
            if (value == otherValue) {
                Duration.ZERO
            } else {
                -cv6bbft_2.oumyh4nn(otherValue)
            }
        } else if (((value - 1) or 1L) == Long.MAX_VALUE) {
            cv6bbft_2.oumyh4nn(value)
        } else {
            cv6bbft_2.iyndfz(value, otherValue, unit)
        }
        return difference.compareTo(Duration.ZERO)
    }

    /**
     * Equality and hashing use only the raw reading.
     */
    override fun equals(other: Any?): Boolean = other is ValueTimeMark &&
            value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "ValueTimeMark(reading=$value)"

    public companion object {
        fun elapsedSince(start: Long): Duration {
            val now = MonotonicClock.read()
            val unit = TimeUnitWrapper.NANOSECONDS
            // For a saturated start the clock reading now is not used.
            return if (((start - 1) or 1L) == Long.MAX_VALUE) {
                -cv6bbft_2.oumyh4nn(start)
            } else {
                cv6bbft_2.iyndfz(now, start, unit)
            }
        }
    }
}
