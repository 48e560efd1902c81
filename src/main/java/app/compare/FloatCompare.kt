package app.compare

import util.isNearlyEqual

/** Float comparisons within a tolerance. */
object FloatCompare {
    /** True when [a] and [b] differ by at most [epsilon]. */
    fun approxEquals(a: Float, b: Float, epsilon: Float): Boolean = isNearlyEqual(a, b, epsilon)
}
