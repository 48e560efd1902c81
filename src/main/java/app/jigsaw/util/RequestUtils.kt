package app.jigsaw.util

import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

/** Helpers on Coil image requests used when building their decode options. */
object RequestUtils {
    /**
     * Whether the decoded image may differ from the requested size. EXACT never allows it, INEXACT
     * always does; AUTOMATIC allows it only when the size comes from the display by default, or
     * from the same ImageView the image is loaded into.
     */
    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> {
            val target = request.target
            val sizeResolver = request.sizeResolver
            // With no size resolver set and no view target, the request falls back to the
            // display size.
            if (request.defined.sizeResolver == null && target !is ViewTarget<*>) {
                true
            } else {
                target is ViewTarget<*> && sizeResolver is ViewSizeResolver<*> &&
                    target.view is ImageView && target.view === sizeResolver.view
            }
        }
    }
}
