package app.puzzle.drag

import app.animation.animateProgress
import app.jigsaw.action.JigsawActionLambda
import kotlin.jvm.internal.Ref

/**
 * Animates [host] over 350 ms from the start offsets towards the targets held in
 * [xRef] and [yRef].
 */
suspend fun pieceSlideAnimation(xRef: Ref.FloatRef, startX: Float, yRef: Ref.FloatRef, startY: Float, host: ItemState) {
    // End points are read once here, so later writes to xRef or yRef do not change where this
    // animation ends.
    val endX = xRef.element
    val endY = yRef.element
    val offsetX = Ref.FloatRef()
    val offsetY = Ref.FloatRef()
    val action = JigsawActionLambda(host, xRef, yRef, 4)
    animateProgress(
        dst = 1f, durationMillis = 350, easing = true,
        action = action,
        update = OffsetAnimationUpdater(
            offsetX, startX, endX - startX,
            offsetY, startY, endY - startY,
            host
        )
    )
}
