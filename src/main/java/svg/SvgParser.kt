package svg

import android.graphics.Picture
import android.util.SizeF
import app.ui.compose.Rect2
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.InputStream

/** Reads an SVG document (AndroidSVG does the parsing). */
class SvgParser {
    /** The parsed document; malformed input throws [SvgParseException]. */
    fun parse(input: InputStream): SvgDocument =
        try {
            SvgDocument(SVG.getFromInputStream(input))
        } catch (e: SVGParseException) {
            throw SvgParseException(e)
        }
}

/** The input was no well-formed SVG. */
class SvgParseException(cause: Throwable) : Exception(cause.message, cause)

/** A parsed SVG document. */
class SvgDocument(private val svg: SVG) {
    /** The root element; an empty document throws IllegalArgumentException on first use of it. */
    val root: SvgRoot? = SvgRoot(svg)

    /** The document's width and height in pixels, as its root declares them. */
    fun documentSize(): SizeF = SizeF(svg.documentWidth, svg.documentHeight)

    /** Records the document into a picture, with [options] where given. */
    fun renderPicture(options: RenderOptions?): Picture =
        if (options == null) svg.renderToPicture() else svg.renderToPicture(options)
}

/** The root svg element: its viewBox as x, y, width, height (right holds the width, bottom the height). */
class SvgRoot(private val svg: SVG) {
    var viewBox: Rect2?
        get() = svg.documentViewBox?.let { Rect2(it.left, it.top, it.width(), it.height()) }
        set(value) {
            if (value != null) svg.setDocumentViewBox(value.left, value.top, value.right, value.bottom)
        }
}
