@file:JvmName("IndicesRange")

package ranges

import kotlin.random.Random

/** A value of [range] (both ends included) drawn with [random]. */
fun random(range: IntRange, random: Random): Int = range.random(random)
