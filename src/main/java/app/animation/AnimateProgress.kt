package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween

/**
 * Runs a value from [src] to [dst] over [durationMillis] (eased when [easing], else linear),
 * handing each frame's value to [update], then runs [action] once the end is reached.
 */
suspend fun animateProgress(
    src: Float = 0f,
    dst: Float,
    durationMillis: Int,
    easing: Boolean,
    action: () -> Any?,
    update: (Float) -> Any?,
) {
    animate(src, dst, animationSpec = tween(durationMillis, easing = if (easing) FastOutSlowInEasing else LinearEasing)) { value, _ ->
        update(value)
    }
    action()
}
