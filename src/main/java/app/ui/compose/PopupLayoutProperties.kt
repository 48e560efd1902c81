package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

class PopupLayoutProperties(
    direction: PopupDirection,
    animateEnter: Boolean,
    defaultsMask: Int,
) {
    val focusable = true

    // Bit 0x2 of defaultsMask turns on dismissal by outside clicks; bit 0x80 turns animateEnter off.
    val dismissOnClickOutside = (defaultsMask and 2) != 0
    val clippingEnabled = true
    val layoutDirection = direction
    val decorFitsSystemWindows = true
    val containerColor = Color.Transparent
    val scrimColor = containerColor
    val animateEnter = if ((defaultsMask and 0x80) != 0) false else animateEnter
    val inProgress = false
    val animationDurationMillis = 500
    val securePolicy = SecureFlagPolicy.Inherit

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupLayoutProperties) return false
        if (focusable != other.focusable) return false
        if (clippingEnabled != other.clippingEnabled) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (layoutDirection != other.layoutDirection) return false
        if (decorFitsSystemWindows != other.decorFitsSystemWindows) return false
        if (animationDurationMillis != other.animationDurationMillis) return false
        if (securePolicy != other.securePolicy) return false
        return true
    }

    /**
     * Uses the same fields as equals. A field added to one must be added to the other, or equal
     * instances could hash differently.
     */
    override fun hashCode(): Int {
        var result = focusable.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + clippingEnabled.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        result = 31 * result + animationDurationMillis.hashCode()
        result = 31 * result + securePolicy.hashCode()
        return result
    }
}
