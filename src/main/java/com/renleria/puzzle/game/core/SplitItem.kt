/*
 * Immutable value holding four strings and two ints, kept from code shrinking by @Keep.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep

@Keep
data class SplitItem(
    val lt: String,
    val rt: String,
    val lb: String,
    val rb: String,
    val cx: Int,
    val cy: Int,
)
