package app.puzzle.drag

import app.ui.offset.OverlayItem
import kotlinx.coroutines.delay

/**
 * Delayed removal after an overlay item animation completes. Delays 150ms, resets the
 * overlay item, and removes it from our tracked overlay list.
 */
suspend fun delayedRemovalAlt(item: OverlayItem, controller: DragController) {
    delay(150L)
    // The item is reset before it is taken out of the overlay list.
    item.reset()
    controller.overlayerList.remove(item)
}
