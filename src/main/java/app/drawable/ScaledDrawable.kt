/*
 * Wraps another Drawable and draws it scaled by one factor on both axes. Alpha, color filter,
 * opacity and Animatable calls go straight to the child, which is only driven when it implements
 * Animatable. The intrinsic size is the child's size times the factor.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.base.PixelMath

class ScaledDrawable(val child: Drawable, val scaleX: Float) : Drawable(), Animatable {
    val scaleY = scaleX

    override fun draw(canvas: Canvas) {
        // Restoring to the saved count in finally undoes the scale even if the child throws, so
        // later drawing on the caller's canvas is not scaled.
        val save = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun getIntrinsicHeight(): Int {
        // -1 means no intrinsic size and is passed through unscaled. Otherwise, a height of 24
        // with factor 1.5 becomes 36 after PixelMath.roundToInt.
        if (child.intrinsicHeight == -1) return -1
        return PixelMath.roundToInt(child.intrinsicHeight * scaleY)
    }

    override fun getIntrinsicWidth(): Int {
        if (child.intrinsicWidth == -1) return -1
        return PixelMath.roundToInt(child.intrinsicWidth * scaleX)
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return child.opacity
    }

    override fun start() {
        if (child is Animatable) {
            child.start()
        }
    }

    override fun stop() {
        if (child is Animatable) {
            child.stop()
        }
    }

    override fun isRunning(): Boolean {
        return (child as? Animatable)?.isRunning ?: false
    }
}
