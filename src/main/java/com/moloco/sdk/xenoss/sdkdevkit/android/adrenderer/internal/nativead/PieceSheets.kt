package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.renleria.puzzle.game.core.PieceItem
import com.renleria.puzzle.game.core.SplitItem
import com.renleria.puzzle.game.core.SplitRect

/**
 * The project's own piece-cutter helpers under this package (see jigsaw/loader/PieceLoader).
 */

/** The cut variant of a level, as the cutter's asset names carry it: the piece count, e.g. "36". */
fun Int.c9w7d(): String = toString()

/** Drops the pieces cut so far (a cut that failed half way yields no puzzle). */
fun ht05(pieces: MutableList<PieceItem>) {
    pieces.clear()
}

/**
 * Draws one piece's shape from a sheet: the four quarter sprites named by [item] (lt, rt, lb, rb),
 * looked up by id in [rects], each placed against the piece's centre ([SplitItem.cx],
 * [SplitItem.cy]). False when a sprite is not on the sheet.
 */
fun u90xy1u(canvas: Canvas, sheet: Bitmap, item: SplitItem, rects: List<SplitRect>): Boolean {
    val quarters = listOf(item.lt, item.rt, item.lb, item.rb)
    val src = Rect()
    val dst = Rect()
    quarters.forEachIndexed { i, id ->
        val r = rects.find { it.id == id } ?: return false
        val left = if (i % 2 == 0) item.cx - r.w else item.cx
        val top = if (i < 2) item.cy - r.h else item.cy
        src.set(r.x, r.y, r.x + r.w, r.y + r.h)
        dst.set(left, top, left + r.w, top + r.h)
        canvas.drawBitmap(sheet, src, dst, null)
    }
    return true
}
