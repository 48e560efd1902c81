/*
 * Decodes SVG bytes into a PictureDrawable. The constructor sets useViewBox: the no-argument form
 * turns it on and the Int form turns it off. That flag answers canDecode and isEnabled, chooses
 * how decode sizes the picture, and gates the touch-exploration check. Touch-exploration results
 * are kept in a companion field that every instance shares.
 */
package cn.thinkingdata.analytics

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.PictureDrawable
import android.view.accessibility.AccessibilityManager
import app.jigsaw.util.ImageDecoder
import dimension.PixelSize
import app.ui.compose.Rect2
import svg.SvgParseException
import svg.SvgParser
import java.io.ByteArrayInputStream

internal class pj3yl(@JvmField var useViewBox: Boolean) : ImageDecoder {

    constructor() : this(true)

    constructor(unused: Int) : this(false)

    override fun canDecode(pixelSize: PixelSize): Boolean {
        return this.useViewBox
    }

    /**
     * Returns null only when parsing fails. An empty document throws IllegalArgumentException,
     * which is not caught and reaches the caller.
     */
    fun decode(source: ByteArrayInputStream): PictureDrawable? {
        try {
            val svg = SvgParser().parse(source)
            val root = svg.root ?: throw IllegalArgumentException("SVG document is empty")
            val viewBox = root.viewBox
            val viewBoxRect: RectF? = viewBox?.let {
                // The right and bottom edges come from sumLeftRight and sumTopBottom.
                RectF(it.left, it.top, it.sumLeftRight(), it.sumTopBottom())
            }
            var width: Float
            var height: Float

            // The viewBox gives the size only when the flag is on and a viewBox exists. Otherwise
            // the document's own size is used.
            if (this.useViewBox && viewBoxRect != null) {
                width = viewBoxRect.width()
                height = viewBoxRect.height()
            } else {
                if (svg.root == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                width = svg.documentSize().width
                if (svg.root == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                height = svg.documentSize().height
            }

            // A missing viewBox is filled in from the size. For example, a 100x50 document gets
            // (0, 0, 100, 50). A zero or negative size leaves the root without one.
            if (viewBoxRect == null && width > 0 && height > 0) {
                if (svg.root == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                svg.root?.viewBox = Rect2(0f, 0f, width, height)
            }

            val picture = svg.renderPicture(null)
            return PictureDrawable(picture)
        } catch (e: SvgParseException) {
            return null
        }
    }

    override fun isEnabled(): Boolean {
        return this.useViewBox
    }



    /**
     * Returns whether touch exploration is enabled; the first lookup is cached.
     * Always false when [useViewBox] is off.
     */
    fun isTouchExplorationEnabled(context: Context): Boolean {
        return if (this.useViewBox) {
            val cached = touchExplorationCached
            if (cached == null) {
                // A missing accessibility service counts as false, and that result is cached as
                // well.
                val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                (accessibilityManager?.isTouchExplorationEnabled == true)
                    .also { touchExplorationCached = it }
            } else {
                cached
            }
        } else false
    }

    companion object {
        /**
         * Shared by all instances and never reset, so the first answer holds for the whole
         * process. null means no lookup has happened yet.
         */
        @JvmField
        var touchExplorationCached: Boolean? = null
    }
}
