package com.moloco.sdk.internal.publisher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import app.init.FileUtils
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import kotlin.math.roundToInt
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

    /**
     * Draws [drawable] into a new bitmap of [config]: its intrinsic size (512 px on a side it has
     * none for) scaled to [size] by [scale]; with [allowInexactSize] it is only ever shrunk, never
     * enlarged. A hardware config, which cannot be drawn into, gives ARGB_8888.
     */
    @JvmStatic
    fun aw3hbw6(drawable: Drawable, config: Bitmap.Config, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
        val srcWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: 512
        val srcHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: 512
        val dstWidth = (size.width as? Dimension.Pixels)?.px ?: srcWidth
        val dstHeight = (size.height as? Dimension.Pixels)?.px ?: srcHeight
        var multiplier = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
        if (allowInexactSize) multiplier = multiplier.coerceAtMost(1.0)
        val width = (multiplier * srcWidth).roundToInt().coerceAtLeast(1)
        val height = (multiplier * srcHeight).roundToInt().coerceAtLeast(1)
        val bitmapConfig =
            if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        val bitmap = Bitmap.createBitmap(width, height, bitmapConfig)
        // The drawable's own bounds are put back after drawing, since it may be shown elsewhere.
        val oldBounds = Rect(drawable.bounds)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = oldBounds
        return bitmap
    }
}
