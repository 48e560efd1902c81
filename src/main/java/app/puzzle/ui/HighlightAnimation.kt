/*
 * Suspends while driving a float animatable to 0.5 over 350 ms with decelerating easing, returning
 * when the animation finishes or the coroutine is cancelled.
 */
package app.puzzle.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun HighlightAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(
        targetValue = 0.5f,
        animationSpec = tween(
            durationMillis = 350,
            easing = LinearOutSlowInEasing
        )
    )
}
