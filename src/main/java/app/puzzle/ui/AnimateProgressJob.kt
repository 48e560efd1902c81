package app.puzzle.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** Drives [progress] toward `current / maxEntries` with a 500 ms animation. */
internal fun animateProgress(
    progress: Animatable<Float, AnimationVector1D>,
    current: Float,
    maxEntries: Float
): suspend CoroutineScope.() -> Unit = {
    progress.animateTo(
        targetValue   = current / maxEntries,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing)
    )
}
