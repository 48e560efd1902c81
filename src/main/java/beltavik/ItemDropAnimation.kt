/*
 * Animates a dropped reorder item by running progress from 0 to 1 over 700, giving one action the
 * start position and another the target and center.
 */
package beltavik

import app.animation.animateProgress
import app.guide.OffsetAnimationAction
import app.guide.OffsetUpdateAction

/**
 * Returns whatever animateProgress returns, unlike the lift animation.
 */
suspend fun ItemDropAnimation(
    item: ReorderItem,
    beforePositionX: Float,
    beforePositionY: Float,
    afterPositionX: Float,
    afterPositionY: Float,
    centerX: Float,
    centerY: Float,
) = animateProgress(
    0f, 1f,
    700,
    true,
    OffsetAnimationAction(
        beforePositionX,
        beforePositionY,
        6,
        item
    ),
    OffsetUpdateAction(
        item,
        afterPositionX,
        afterPositionY,
        centerX,
        centerY,
        6
    )
)
