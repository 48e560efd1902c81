/*
 * Keeps screen metrics in mutable global fields and gives window bounds and pixel sizes of
 * dimensions, using the current activity or app context when one is usable and zero or the stored
 * width and height otherwise.
 */
package app.window

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator
import app.firestore.AppContextHolder

object WindowUtils {
    var screenWidth: Int = 0; var screenHeight: Int = 0
    var isLandscape: Boolean = false; var isTablet: Boolean = false
    var density: Float = 1f; var statusBarHeight: Int = 0
    var fontScale: Float = 0f

    fun getWindowBounds(): Rect {
        // A finishing or destroyed activity is skipped, so the result then falls back to
        // screenWidth and screenHeight, which stay 0 until something assigns them.
        val act: Activity? = AppContextHolder.currentActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
        return if (act != null) WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(act).bounds else Rect(0, 0, screenWidth, screenHeight)
    }

    fun dimenToPixels(dimenRes: Int): Int = if (dimenRes == 0) 0 else try { AppContextHolder.appContext.resources.getDimensionPixelSize(dimenRes) } catch (e: Throwable) { 0 }
}
