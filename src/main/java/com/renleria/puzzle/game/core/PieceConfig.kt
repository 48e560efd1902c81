/*
 * Immutable integer rectangle plus grid column and row, kept by @Keep.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep

@Keep
internal data class PieceConfig(
    val x: Int,
    val y: Int,
    val w: Int,
    val h: Int,
    val col: Int,
    val row: Int
)
