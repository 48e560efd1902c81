/*
 * Chooses a puzzle's grid size from the detail's own piece attribute, falling back to an integer
 * stored under PREF_PIECE and then to JigsawStorage's default level.
 */
package app.jigsaw.action

import app.init.ServiceFactory
import app.storage.MmkvPreferences
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.GridSize
import jigsaw.loader.JigsawStorage

object PieceResolver {

    val pieceCache = lazy(ServiceFactory(5))

    fun resolveState(detail: JigsawDetail): GridSize {
        val detailMatch: GridSize? = JigsawStorage.findLevel(detail.attr.piece)
        if (detailMatch != null) return detailMatch
        val prefs = pieceCache.value as MmkvPreferences
        // An absent stored value reads as 0 before lookup.
        val cachedMatch: GridSize? = JigsawStorage.findLevel(prefs.getInt(PREF_PIECE, 0))
        return cachedMatch ?: JigsawStorage.defaultLevel()
    }
}

internal const val PREF_PIECE = "last_piece"
