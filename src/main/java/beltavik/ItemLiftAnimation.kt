/*
 * Animates a lifted reorder item like the drop animation, but passes 7 instead of 6 to both
 * actions.
 */
package beltavik

import app.animation.animateProgress
import app.guide.OffsetAnimationAction
import app.guide.OffsetUpdateAction

suspend fun ItemLiftAnimation(
    item: ReorderItem,
    beforePositionX: Float,
    beforePositionY: Float,
    afterPositionX: Float,
    afterPositionY: Float,
    centerX: Float,
    centerY: Float,
){
    // The result is discarded, so this function returns Unit.
    animateProgress(
        0f, 1f,
        700,
        true,
        OffsetAnimationAction(
            beforePositionX,
            beforePositionY,
            7,
            item
        ),
        OffsetUpdateAction(
            item,
            afterPositionX,
            afterPositionY,
            centerX,
            centerY,
            7
        )
    )

}
