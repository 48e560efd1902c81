/*
 * Animates this float AnimationState to 1 over a 350 ms tween and passes each frame's animation
 * scope to an OffsetAnimationUpdater built from the given handler and coordinates.
 */
package app.puzzle.drag

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

suspend fun AnimationState<Float, AnimationVector1D>.scaleIn(
    pieceUpdater: ContainerDragHandler,
    currentX: Ref.FloatRef,
    currentX1: Float,
    currentY1: Float,
    currentY: Ref.FloatRef,
    currentX2: Float,
    currentY2: Float,
) {
    val updater = OffsetAnimationUpdater(
        pieceUpdater,
        currentX,
        currentX1,
        currentY1,
        currentY,
        currentX2,
        currentY2
    )
    // Passing false for sequentialAnimation starts the animation from the state's current value
    // and velocity.
    animateTo(1f, tween(350), false) { updater(this) }
}
