/*
 * Serialises a piece list with Gson and writes it to the file cv6bbft_2.gqptn gives for the grid
 * and puzzle.
 */
package jigsaw.loader

import com.google.gson.Gson
import com.renleria.puzzle.game.core.PieceItem
import app.init.FileUtils
import com.moloco.sdk.internal.publisher.cv6bbft_2

internal class ProgressSaver(
    private val puzzleId: String,
    private val cols: Int,
    private val rows: Int,
    private val pieces: List<PieceItem>
) {
    fun save() {
        val filePath = cv6bbft_2.gqptn(cols, rows, puzzleId)
        // Any serialisation or write error is swallowed, so the caller gets no signal.
        try {
            val json = Gson().toJson(pieces)
            FileUtils.writeText(filePath, json)
        } catch (ignored: Throwable) {
        }
    }
}
