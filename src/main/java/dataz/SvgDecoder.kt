package dataz

import android.graphics.drawable.PictureDrawable
import java.io.ByteArrayInputStream

/** Turns the bytes of an SVG document into a drawable, or null when they are not one. */
fun interface SvgDecoder {
    fun decode(source: ByteArrayInputStream): PictureDrawable?
}
