/*
 * Resolves a square size from the context's display metrics; two providers are equal when their
 * contexts are equal.
 */
package dimension

import android.content.Context
import android.util.DisplayMetrics

class ScreenSizeProvider(val mContext: Context) : DimensionResolver {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeProvider && mContext == other.mContext
    }

    override fun hashCode(): Int = mContext.hashCode()

    override suspend fun resolve(): PixelSize {
        val dm: DisplayMetrics = mContext.resources.displayMetrics
        val w: Int = dm.widthPixels
        val h: Int = dm.heightPixels
        // A 1080x2400 display yields 2400 for both sides, whatever the orientation.
        val max: Int = Math.max(w, h)
        // The same dimension is used for both sides
        val dimension = PixelDimension(max)
        return PixelSize(dimension, dimension)
    }
}
