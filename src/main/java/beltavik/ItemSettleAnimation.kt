/*
 * Settles an item over 1000, starting from beforeOffset and updating toward afterOffset with the
 * dragging row.
 */
package beltavik

import app.animation.animateProgress
import app.puzzle.drag.OffsetStateUpdater

suspend fun ItemSettleAnimation(
    item: ReorderItem,
    beforeOffset: Long,
    afterOffset: Long,
    draggingRow: Long,
) = animateProgress(
    0f, 1f,
    1000,
    true,
    CollectionGridKeyLambda(item, beforeOffset),
    OffsetStateUpdater(item, afterOffset, draggingRow, 1)
)
