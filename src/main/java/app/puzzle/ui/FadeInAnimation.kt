/*
 * Suspends until the given alpha animates linearly to fully opaque over 350 ms, so it must run in
 * a coroutine.
 */
package app.puzzle.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun FadeInAnimation(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.animateTo(
        1.0f, tween(350, easing = LinearEasing)
    )
}
