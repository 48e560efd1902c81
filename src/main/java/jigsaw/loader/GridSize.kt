package jigsaw.loader

/**
 * One puzzle level: a grid of [rows] x [cols] pieces, the coins a finished puzzle of this size
 * rewards, and the mask image drawn over the preview. A level is known by its piece count (36,
 * 64, 100, 144, 225 or 400, see JigsawStorage.levels): that is what puzzles store as their piece
 * setting and what the select wheel keys its entries on.
 */
data class GridSize(
    val rows: Int,
    val cols: Int,
    val reward: Int,
    val maskRes: Int
) {
    val pieceCount: Int get() = rows * cols
}
