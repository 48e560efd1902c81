package util

import kotlin.math.abs

/** Whether [a] and [b] differ by at most [epsilon]. */
fun isNearlyEqual(a: Float, b: Float, epsilon: Float): Boolean = abs(a - b) <= epsilon
