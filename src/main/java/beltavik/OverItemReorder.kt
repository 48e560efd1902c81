/*
 * Animates by copying an overlay item's translation onto its own item after a pause, then asking
 * its parent to animate.
 */
package beltavik

import app.guide.ui.PlayGuideItem
import app.guide.ui.PieceDragController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.offset.OverlayItem

/**
 * Passing true for propagates means finish() on this item leaves its parent unfinished.
 */
class OverItemReorder(
    guideState: PieceDragController,
    item: PlayGuideItem,
    val overItem: OverlayItem
): ReorderItem(guideState, item, true){

    override fun animate() {

        // The later requestAnimate is then skipped only if finish() runs during the delay.
        settled = false

        scope.launch {
            // After a short pause, snap to the overlay item's position.
            delay(500)
            item.translate.value = overItem.translate.value
            if (!settled) {
                requestAnimate()
            }
        }
    }

}
