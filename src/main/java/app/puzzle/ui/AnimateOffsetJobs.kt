package app.puzzle.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.ui.compose.PreloadState

// Inferred from the names and arguments only (PulseAnimationEffect's exit launches): no target is
// passed, so the offset runs to 1f, over the siblings' 550 ms linear tween (FadeOutAnimation).

/** Runs [offset] to 1f, then hides the content and reports the end. */
suspend fun AnimateOffsetCoroutine(
    offset: Animatable<Float, *>,
    onFinished: () -> Unit,
    contentVisibleState: MutableState<Boolean>,
) {
    offset.animateTo(1f, tween(550, easing = LinearEasing))
    contentVisibleState.value = false
    onFinished()
}

/** As [AnimateOffsetCoroutine], then resets [state]: its run is over. */
suspend fun AnimateOffsetAndReset(
    offset: Animatable<Float, *>,
    onFinished: () -> Unit,
    contentVisibleState: MutableState<Boolean>,
    state: PreloadState,
) {
    AnimateOffsetCoroutine(offset, onFinished, contentVisibleState)
    state.isRunning = false
}
