package animation

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.runtime.State
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/**
 * Scale of one loader bar on [transition]: it shrinks from full size and grows back, each way
 * taking [durationMs], and starts [delayMs] after the first bar so the bars pulse in turn.
 */
@androidx.compose.runtime.Composable
fun animateBarScale(transition: InfiniteTransition, durationMs: Int, delayMs: Int): State<Float> =
    transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(delayMs),
        ),
        label = "",
    )
