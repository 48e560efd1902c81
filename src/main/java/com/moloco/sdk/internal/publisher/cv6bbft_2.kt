package com.moloco.sdk.internal.publisher

import app.init.FileUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.loader.JigsawStorage
import app.time.TimeUnitWrapper
import kotlin.time.Duration
import kotlin.time.toDuration
import kotlin.time.toDurationUnit

/**
 * The project's own helpers that stand in this package under this name (only the members written
 * so far; the save-path, duration and file helpers other files call are still missing).
 */
object cv6bbft_2 {
    /**
     * Normalises an attribution value before it is stored and reported: a missing or blank value
     * counts as absent (null); anything else is kept as given.
     */
    @JvmStatic
    fun j1922h1(value: String?): String? = if (value.isNullOrBlank()) null else value

    /** The piece order file of a puzzle at one grid (written once after the first shuffle). */
    @JvmStatic
    fun gqptn(cols: Int, rows: Int, puzzleId: String): String =
        "${JigsawStorage.puzzleFolder(puzzleId)}bottom_list_${cols}x${rows}.json"

    /** The saved progress of a puzzle at one grid (places and offsets of pieces and groups). */
    @JvmStatic
    fun ms365p12(cols: Int, rows: Int, puzzleId: String): String =
        "${JigsawStorage.puzzleFolder(puzzleId)}progress_${cols}x${rows}.json"

    /**
     * Reads a saved piece list back: an entry with a "pieceList" is a group with its members,
     * any other a single piece. A missing or unreadable file gives an empty list.
     */
    @JvmStatic
    fun u90xy1u(path: String): List<PieceItem> {
        val text = FileUtils.readText(path) ?: return emptyList()
        return runCatching {
            val gson = Gson()
            JsonParser.parseString(text).asJsonArray.map {
                if (it.isJsonObject && it.asJsonObject.has("pieceList")) {
                    gson.fromJson(it, PieceGroup::class.java)
                } else {
                    gson.fromJson(it, PieceItem::class.java)
                }
            }
        }.getOrDefault(emptyList())
    }

    /** The infinite duration with the sign of a saturated clock reading. */
    @JvmStatic
    fun oumyh4nn(value: Long): Duration = if (value < 0) -Duration.INFINITE else Duration.INFINITE

    /**
     * value - origin (two readings in [unit]) as a duration; a saturated origin gives the opposite
     * infinity, and a difference too large for a Long is taken in milliseconds plus the rest.
     */
    @JvmStatic
    fun iyndfz(value: Long, origin: Long, unit: TimeUnitWrapper): Duration {
        if (((origin - 1) or 1L) == Long.MAX_VALUE) return -oumyh4nn(origin)
        val durationUnit = unit.unit.toDurationUnit()
        val diff = value - origin
        if (((diff xor value) and (diff xor origin).inv()) >= 0) return diff.toDuration(durationUnit)
        val perMilli = unit.unit.convert(1, java.util.concurrent.TimeUnit.MILLISECONDS).coerceAtLeast(1)
        return (value / perMilli - origin / perMilli).toDuration(kotlin.time.DurationUnit.MILLISECONDS) +
            (value % perMilli - origin % perMilli).toDuration(durationUnit)
    }
}
