package timing

import java.util.concurrent.TimeUnit

/** Builds emitting durations counted in [unit]. */
class DurationBuilder(private val unit: TimeUnit) {
    /** An emitting duration of [amount] units. */
    fun of(amount: Int): Duration = Duration(unit.toMillis(amount.toLong()))
}
