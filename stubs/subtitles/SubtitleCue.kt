// Stand-in for ExoPlayer's subtitle cue
// (ExoPlayer is served, but the app names this type in a package of its own): a piece of text or a bitmap with where
// and how it is placed on screen, and the Bundle keys it is kept under. Only the members the app
// calls.
package subtitles

import android.graphics.Bitmap
import android.text.Layout
import bundling.BundleSaveable

class SubtitleCue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
) : BundleSaveable {
    companion object {
        const val FIELD_TEXT = "text"
        const val FIELD_TEXT_ALIGNMENT = "textAlignment"
        const val FIELD_MULTI_ROW_ALIGNMENT = "multiRowAlignment"
        const val FIELD_BITMAP = "bitmap"
        const val FIELD_LINE = "line"
        const val FIELD_LINE_TYPE = "lineType"
        const val FIELD_LINE_ANCHOR = "lineAnchor"
        const val FIELD_POSITION = "position"
        const val FIELD_POSITION_ANCHOR = "positionAnchor"
        const val FIELD_TEXT_SIZE = "textSize"
        const val FIELD_TEXT_SIZE_TYPE = "textSizeType"
        const val FIELD_SIZE = "size"
        const val FIELD_BITMAP_HEIGHT = "bitmapHeight"
        const val FIELD_WINDOW_COLOR = "windowColor"
        const val FIELD_WINDOW_COLOR_SET = "windowColorSet"
        const val FIELD_VERTICAL_TYPE = "verticalType"
        const val FIELD_SHEAR_DEGREES = "shearDegrees"
    }
}
