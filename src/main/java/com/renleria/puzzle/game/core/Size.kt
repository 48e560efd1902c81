/*
 * Immutable integer width and height pair with data-class equality.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep

@Keep
data class Size(val w: Int, val h: Int)
