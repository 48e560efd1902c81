/*
 * Holds one shared Gson instance, exposed to Java as a plain field.
 */
package com.renleria.puzzle.game.core

import com.google.gson.Gson

internal class PieceDeserializer {
    @JvmField
    val gson = Gson()
}
