package jigsaw.loader

import com.renleria.puzzle.game.core.PieceItem

/**
 * A loaded puzzle as PieceLoader cuts it: the grid, the layout size in pixels ([width] x [height],
 * [ratio] = width / height), the size one piece may take, the pieces in their list order, and
 * the level's piece scale.
 */
data class JigsawData(
    val rows: Int,
    val cols: Int,
    val width: Int,
    val height: Int,
    val ratio: Float,
    val pieceWidth: Float,
    val pieceHeight: Float,
    val pieces: List<PieceItem>,
    val scale: Float
)
