/*
 * Immutable value of a string id and four ints, kept from code shrinking by @Keep.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep

@Keep
data class SplitRect(
    val id: String,
    val x: Int,
    val y: Int,
    val w: Int,
    val h: Int
)
