/*
 * Immutable record of grid column and row counts, a size, and lists of mask, split, piece config
 * and result items.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep

@Keep
internal data class JigsawSource(
    val col: Int,
    val row: Int,
    val size: Size,
    val maskList: List<SplitRect>,
    val splitList: List<SplitRect>,
    val splitItemList: List<SplitItem>,
    val pieceList: List<PieceConfig>,
    val resultList: List<PieceItem>
)
