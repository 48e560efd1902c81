package anim

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/** How a play overlay leaves: it fades out over [durationMillis]. */
fun exitAnimation(durationMillis: Int): ExitTransition = fadeOut(tween(durationMillis))
