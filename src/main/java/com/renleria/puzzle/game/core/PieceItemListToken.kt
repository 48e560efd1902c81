/*
 * Captures the generic List<PieceItem> type so Gson can deserialize lists of pieces.
 */
package com.renleria.puzzle.game.core

import com.google.gson.reflect.TypeToken

internal class PieceItemListToken : TypeToken<List<PieceItem>>()
