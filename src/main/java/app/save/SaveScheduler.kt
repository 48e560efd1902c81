package app.save

import app.init.FileUtils
import app.jigsaw.stats.TaskKeys
import app.sound.AnalysisPlatform
import com.google.gson.Gson
import com.moloco.sdk.internal.publisher.cv6bbft_2
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.loader.GridSize

/**
 * Saves a puzzle's pieces (places, offsets, groups) to its progress file, which the piece cutter
 * reads back on the next load. [scheduleSave] takes a snapshot at once; it is written after
 * [DELAY_MS] (a newer snapshot replaces a pending one), or at once when asked; [flush] writes a
 * pending snapshot now.
 */
object SaveScheduler {
    const val DELAY_MS = 1000L

    // uuid -> (progress file, JSON snapshot) not yet written
    private val pending = HashMap<String, Pair<String, String>>()

    fun scheduleSave(detail: JigsawDetail, grid: GridSize, pieces: List<PieceItem>, now: Boolean) {
        val json = synchronized(pieces) { Gson().toJson(pieces.toList()) }
        val uuid = detail.uuid
        synchronized(pending) {
            pending[uuid] = cv6bbft_2.ms365p12(grid.cols, grid.rows, uuid) to json
        }
        if (now) {
            flush(uuid)
        } else {
            AnalysisPlatform.cancelTask(TaskKeys.saveRecord)
            AnalysisPlatform.postTask(TaskKeys.saveRecord, DELAY_MS) { flushAll() }
        }
    }

    fun flush(uuid: String) {
        val save = synchronized(pending) { pending.remove(uuid) } ?: return
        FileUtils.writeText(save.first, save.second)
    }

    private fun flushAll() {
        val uuids = synchronized(pending) { pending.keys.toList() }
        uuids.forEach { flush(it) }
    }
}
