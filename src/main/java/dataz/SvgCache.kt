package dataz

import android.graphics.drawable.PictureDrawable
import java.util.WeakHashMap

/** Decoded SVG drawables by image url, held weakly. */
class SvgCache {
    val drawables: MutableMap<String, PictureDrawable> = WeakHashMap()
}
