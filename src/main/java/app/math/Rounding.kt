package app.math

import kotlin.math.roundToInt

/** Rounding of floats to whole numbers. */
object Rounding {
    /** [value] rounded to the nearest Int, halves away from zero (kotlin.math.roundToInt). */
    fun roundToInt(value: Float): Int = value.roundToInt()
}
