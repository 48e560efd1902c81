/*
 * Suspends until the given alpha animates linearly to fully transparent over 550 ms, a slower fade
 * than the 350 ms fade-in.
 */
package app.puzzle.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun FadeOutAnimation(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.animateTo(
        0.0f, tween(550, easing = LinearEasing)
    )
}
