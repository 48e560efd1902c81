/*
 * Runs one timed fade step for a popup scrim, then runs the finish callback if the popup is now
 * hidden.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.ui.compose.PopupLayoutProperties
import kotlinx.coroutines.delay

suspend fun ColorPulseEffect(
    pulseState: PopupLayoutProperties,
    colorAnimatable: Animatable<Color, AnimationVector4D>,
    onPulseFinished: () -> Unit,
    visibleState: MutableState<Boolean>
) {
    // When decorFitsSystemWindows is false no color is animated, but the same duration is still
    // waited, so the callback comes after the same delay either way.
    when (pulseState.decorFitsSystemWindows) {
        // Visible targets a black dim at 45% alpha; hidden fades to transparent.
        true ->  colorAnimatable . animateTo (
            targetValue = if (visibleState.value) Color.Black.copy(alpha = 0.45f) else Color.Transparent,
                    animationSpec = tween(
                    durationMillis = pulseState.animationDurationMillis
                )
        )
         else -> delay(pulseState.animationDurationMillis.toLong())
    }
    // Visibility is read again after the wait, so a change made during it decides whether the
    // callback runs.
    if (!visibleState.value) onPulseFinished()
}
