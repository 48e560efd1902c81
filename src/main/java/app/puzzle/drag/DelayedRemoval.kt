package app.puzzle.drag

import app.ui.offset.OverlayItem
import kotlinx.coroutines.delay

/**
 * Delayed removal after an overlay item animation completes. Delays 150ms, resets the
 * overlay item, and removes it from our tracked overlay list.
 */
suspend fun delayedRemoval(item: OverlayItem, controller: DragController) {
    delay(150L)
    // The reset runs while the item is still in the overlay list.
    item.reset()
    controller.overlayerList.remove(item)
}
