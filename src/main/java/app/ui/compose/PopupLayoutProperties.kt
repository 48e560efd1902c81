package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

/** Where the popup card sits and how it comes in: slid up from the bottom, or faded or scaled in the centre. */
enum class LayoutDirection2 { BOTTOM, CenterFade, CenterScale }

/**
 * The popup's options. Callers name the placement direction, position or layoutDirection; the
 * three constructors differ only in those names and the options each caller sets.
 */
class PopupLayoutProperties(
    direction: LayoutDirection2,
    cancelable: Boolean = true,
    dismissOnClickOutside: Boolean = false,
    isFocusable: Boolean = true,
) {
    constructor(position: LayoutDirection2, fillMaxWidth: Boolean = false, dismissOnBackPress: Boolean = true) :
        this(position, cancelable = dismissOnBackPress) {
        this.fillMaxWidth = fillMaxWidth
    }

    constructor(layoutDirection: LayoutDirection2, dismissOnClickOutside: Boolean) :
        this(layoutDirection, cancelable = true, dismissOnClickOutside = dismissOnClickOutside)

    val focusable = isFocusable

    // A back press dismisses the popup only when cancelable; an outside click only when asked.
    val dismissOnBackPress = cancelable
    val dismissOnClickOutside = dismissOnClickOutside
    // The card takes the window's full width (bottom sheets).
    var fillMaxWidth = false
        private set
    @JvmField
    val clippingEnabled = true
    val layoutDirection = direction
    val decorFitsSystemWindows = true
    @get:JvmName("getContainerColor")
    val containerColor = Color.Transparent
    @get:JvmName("getScrimColor")
    val scrimColor = containerColor
    val animateEnter = true
    val inProgress = false
    val animationDurationMillis = 500
    val securePolicy = SecureFlagPolicy.Inherit

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupLayoutProperties) return false
        if (focusable != other.focusable) return false
        if (clippingEnabled != other.clippingEnabled) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (fillMaxWidth != other.fillMaxWidth) return false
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
        result = 31 * result + dismissOnBackPress.hashCode()
        result = 31 * result + fillMaxWidth.hashCode()
        result = 31 * result + clippingEnabled.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        result = 31 * result + animationDurationMillis.hashCode()
        result = 31 * result + securePolicy.hashCode()
        return result
    }
}
