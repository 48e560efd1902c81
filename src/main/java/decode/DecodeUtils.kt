package decode

import android.graphics.Paint

/** Shared drawing state of the bitmap decoder (ActionDispatcher kind 24). */
object DecodeUtils {
    /** Filters the bitmap when the EXIF flip and rotation are drawn through a Canvas. */
    @JvmField
    val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
