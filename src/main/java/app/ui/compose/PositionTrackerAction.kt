/*
 * Receives layout coordinates and, if active was set at construction, writes the element's window
 * bounds into target. kind only picks which of the two bounds types target is cast to and which of
 * its fields get written.
 */
package app.ui.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import app.guide.ui2.GuideController as GuideBounds
import zaltavo.GuideController as TrackedBounds

/**
 * Small callbacks of one shape, chosen by [kind]: 1 and 2 copy the laid-out bounds into [target] while [active] is set.
 */
public class PositionTrackerAction(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
    @JvmField public val active: Boolean,
) : Function1<Any?, Any?> {

    /**
     * Every kind other than 1 treats target as GuideBounds.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val coord = p1 as LayoutCoordinates
                if (active) {
                    val rect = coord.boundsInWindow()
                    // A null target skips the write, and a target of another type throws on the
                    // cast.
                    val target = target as TrackedBounds?
                    if (target != null) {
                        val width = rect.width
                        val height = rect.height
                        target.startX = rect.left
                        target.startY = rect.top
                        // endX and endY get the width and height, not the right and bottom edges:
                        // bounds with left 10, top 40, right 110 and bottom 90 give 10, 40, 100
                        // and 50.
                        target.endX = width
                        target.endY = height
                    }
                }
                return Unit
            }
            else -> {
                val coord = p1 as LayoutCoordinates
                if (active) {
                    val rect = coord.boundsInWindow()
                    val target = target as GuideBounds?
                    if (target != null) {
                        val width = rect.width
                        val height = rect.height
                        target.sourceLeft = rect.left
                        target.sourceTop = rect.top
                        target.sourceWidth = width
                        target.sourceHeight = height
                    }
                }
                // Both branches return Unit, so callers get no result from either kind.
                return Unit
            }
        }
    }
}
